/*
 * Bottom-anchored dialog for editing a baby plan: three tabs pick a plan kind, three fields hold
 * plan, address and other notes, and confirm hands a new BabyPlanInfo to the caller's callback.
 * onViewInflate wires the listeners before it binds data, so the tab clicks that bindPlanData
 * performs already find their handlers. The chosen tab is kept in pendingPlanId, which the confirm
 * handler reads along with the fields. A global layout listener resizes the window as the soft
 * keyboard opens and closes.
 */
package com.torrerix.baby.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import com.blankj.utilcode.util.ScreenUtils
import com.torrerix.baby.data.BabyPlanInfo
import com.torrerix.baby.databinding.BabyDialogBabyPlanBinding
import com.torrerix.baby.viewmodel.BabyPlanViewmodel
import com.torrerix.component.dialog.BaseDialog

import unnamed.ImageLoader
import unnamed.StringCipherUtil
import unnamed.TimeUtils2

/**
 * 宝宝计划编辑对话框.
 *
 * 包含三个可选的Tab，用户可输入计划内容、地址和备注信息。
 *
 * @property planInfo 初始计划信息.
 * @property viewModel 宝宝计划相关的ViewModel.
 * @property onConfirm 确认按钮点击回调.
 */
class BabyPlanDialog(
    context: Context,
    private val planInfo: BabyPlanInfo,
    private val viewModel: BabyPlanViewmodel,
    private val onConfirm: (BabyPlanInfo) -> Unit,
) : BaseDialog<BabyDialogBabyPlanBinding>(context) {

    /**
     * Cleared once the visible frame shows a keyboard; read only in adjustWindowForKeyboard.
     */
    private var keyboardHidden = true

    override fun inflateBinding(): BabyDialogBabyPlanBinding =
        BabyDialogBabyPlanBinding.inflate(LayoutInflater.from(context))

    override fun onViewInflate() {
        bindClickListeners()
        bindPlanData()
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    /**
     * Set by the last tab click and used as the first field of the BabyPlanInfo built on confirm.
     */
    private var pendingPlanId = ""

    /** 绑定所有点击事件和视图树监听器 */
    private fun bindClickListeners() {
        binding.cancelText.setOnClickListener {
            dismiss()
        }

        // Confirm checks the plan first and then the address, may store a date through the view
        // model, then passes a new BabyPlanInfo to onConfirm and closes; the other notes may stay
        // blank.
        binding.certainText.setOnClickListener {
            val plan = binding.planEdit.text.toString()
            val address = binding.addressEdit.text.toString()
            val other = binding.otherEdit.text.toString()

            // An empty field shows a toast and leaves the dialog open with its input kept.
            if (plan == "") {
                Toast.makeText(context, StringCipherUtil.encode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (address == "") {
                Toast.makeText(context, StringCipherUtil.encode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // If the selected tab matches, the selected date is stored; otherwise the original
            // title may lead to storing 0; if neither matches, no date is stored.
            if (pendingPlanId == StringCipherUtil.encode("")) {
                viewModel.storeDate(context, viewModel.selectedDate)
            } else if (planInfo.title == StringCipherUtil.encode("")) {
                viewModel.storeDate(context, 0)
            }

            onConfirm.invoke(BabyPlanInfo(pendingPlanId, plan, address, other))
            dismiss()
        }

        // Each tab clears every tab background before highlighting itself, so only one tab is
        // highlighted.
        binding.forgetText.setOnClickListener {
            resetTabColors()
            binding.forgetText.setBackgroundColor(Color.parseColor(StringCipherUtil.encode("")))
            pendingPlanId = StringCipherUtil.encode("")
        }

        binding.checkText.setOnClickListener {
            resetTabColors()
            binding.checkText.setBackgroundColor(Color.parseColor(StringCipherUtil.encode("")))
            pendingPlanId = StringCipherUtil.encode("")
        }

        binding.waitText.setOnClickListener {
            resetTabColors()
            binding.waitText.setBackgroundColor(Color.parseColor(StringCipherUtil.encode("")))
            pendingPlanId = StringCipherUtil.encode("")
        }

        // Default selection, which bindPlanData may replace based on planInfo.title.
        binding.forgetText.performClick()

        // 监听键盘弹出/收起，动态调整对话框布局
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            adjustWindowForKeyboard()
        }
    }

    /** 绑定计划数据到视图 */
    private fun bindPlanData() {
        ImageLoader.with(context.applicationContext)
            .load(viewModel.labelMap[StringCipherUtil.encode("")] as String?)
            .into(binding.forgetIcon)

        ImageLoader.with(context.applicationContext)
            .load(viewModel.labelMap[StringCipherUtil.encode("")] as String?)
            .into(binding.checkIcon)

        ImageLoader.with(context.applicationContext)
            .load(viewModel.labelMap[StringCipherUtil.encode("")] as String?)
            .into(binding.waitIcon)

        binding.dateText.text = TimeUtils2.formatDateTimeSeconds(viewModel.selectedDate)

        binding.planEdit.setText(planInfo.plan)
        binding.addressEdit.setText(planInfo.address)
        binding.otherEdit.setText(planInfo.ohter)

        // A title that matches no branch keeps the default tab chosen in bindClickListeners.
        when (planInfo.title) {
            StringCipherUtil.encode("") -> {
                binding.forgetText.performClick()
            }

            StringCipherUtil.encode("") -> {
                binding.checkText.performClick()
            }

            StringCipherUtil.encode("") -> {
                binding.waitText.performClick()
            }
        }
    }

    /** 根据键盘弹出状态动态调整对话框高度 */
    private fun adjustWindowForKeyboard() {
        val rect = Rect()
        binding.root.getWindowVisibleDisplayFrame(rect)
        val screenHeight = ScreenUtils.getScreenHeight()
        // The keyboard height is the screen height minus the bottom of the visible frame; on a
        // 2000 px screen whose frame ends at 1200, it is 800, above the 300 px threshold, so the
        // window becomes 1200 px tall.
        val keyboardHeight = screenHeight - rect.bottom
        // Gaps up to 15% of the screen count as no keyboard, and the window goes back to wrap
        // content.
        if (keyboardHeight > screenHeight * 0.15) {
            window?.setLayout(
                ScreenUtils.getScreenWidth(),
                ScreenUtils.getScreenHeight() - keyboardHeight
            )
            keyboardHidden = false
        } else {
            if (keyboardHidden) {
                window?.setLayout(ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                window?.setLayout(ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    /** 重置所有Tab背景颜色为未选中状态 */
    private fun resetTabColors() {
        binding.waitText.setBackgroundColor(Color.parseColor(StringCipherUtil.encode("")))
        binding.forgetText.setBackgroundColor(Color.parseColor(StringCipherUtil.encode("")))
        binding.checkText.setBackgroundColor(Color.parseColor(StringCipherUtil.encode("")))
    }
}
