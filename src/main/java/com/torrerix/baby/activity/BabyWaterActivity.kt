/*
 * Edits or adds one baby-water record. The screen can restyle itself from a theme passed in the
 * intent and prefill its fields from a record passed in the intent. The user then picks a time and
 * one of four period tags, and saves. The selectedPeriod field is the state shared by the tag
 * handlers, updateTagStyles and saveRecord. Saving loads the stored list through
 * BabyRecordViewmodel, replaces or appends the record, saves the list back, posts it to
 * BabyDataHolder.adapterDataList and closes the screen.
 */
package com.torrerix.baby.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.google.gson.Gson
import com.torrerix.baby.databinding.BabyActivityBabyWaterBinding
import com.torrerix.baby.viewmodel.BabyRecordViewmodel
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BabyAdapterData
import com.torrerix.component.data.BabyData
import com.torrerix.component.dialog.HMSPickerDialog
import com.torrerix.component.util.GlideUtils
import unnamed.BabyDataHolder
import unnamed.StringCipherUtil

class BabyWaterActivity : BaseActivity<BabyActivityBabyWaterBinding>() {

    /**
     * A plain instance, used only to load and save the stored record list.
     */
    private var viewModel = BabyRecordViewmodel()
    private var currentData: BabyAdapterData? = null // 当前编辑的数据
    /**
     * Holds the text of the chosen tag; updateTagStyles compares it with each tag view's text, and
     * saveRecord refuses to save while it is blank.
     */
    private var selectedPeriod = ""                  // 当前选中的标签

    /**
     * Position of the edited record in the stored list; it stays -1 when no index was passed.
     */
    private var editIndex = -1     // 编辑索引，-1表示无

    override fun inflateBinding(): BabyActivityBabyWaterBinding =
        BabyActivityBabyWaterBinding.inflate(LayoutInflater.from(this))

    override fun setupContent() {
        initView()
        initData()
    }

    private fun initData() {
        //  根据传入的主题信息，进行主题样式替换
        intent.getStringExtra(StringCipherUtil.decode("")).orEmpty().takeIf { it.isNotBlank() }?.let {
            // A background image wins over the gradient, and themeColor is applied to the save
            // button in either case.
            val bean = Gson().fromJson(it, BabyData::class.java)
            if (!bean.bgImgUrl.isNullOrBlank()) {
                //  当存在背景图时候，图片背景优先
                GlideUtils.loadImage(bean.bgImgUrl.orEmpty(), binding.root)
            } else if (!bean.bgColorStart.isNullOrBlank() && !bean.bgColorEnd.isNullOrBlank()) {
                //  否则使用渐变颜色
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                        Color.parseColor(bean.bgColorStart), Color.parseColor(bean.bgColorEnd)
                    )
                )
                binding.root.background = gradientDrawable
            }
            binding.babySave.setBackgroundColor(Color.parseColor(bean.themeColor))
        }
        //  获取编辑记录的信息
        intent.getStringExtra(StringCipherUtil.decode("")).orEmpty().takeIf { it.isNotBlank() }?.let {
            // Field roles mirror saveRecord: startTime holds the time text, endTime holds the tag
            // text and ohter holds the amount.
            val bean = Gson().fromJson(it, BabyAdapterData::class.java)
            currentData = bean
            selectedPeriod = bean?.endTime.orEmpty()
            updateTagStyles()     //  刷新点击样式
            //  填充当前数据
            binding.babyDate.setText(currentData?.startTime)
            binding.babyLess.setText(currentData?.ohter)
        }
        //  根据编辑状态去进行标记编辑的record信息
        editIndex = intent.getIntExtra(StringCipherUtil.decode(""), -1)
    }


    private fun showTimePicker(v: View) {
        HMSPickerDialog(this) {
            // The time text has no zero padding, e.g. hour 9, minute 5, second 0 gives 9:5:0.
            binding.babyDate.setText("${it.hour}:${it.minute}:${it.second}")
        }.show()
    }

    private fun initView() {
        binding.babyBack.setOnClickListener { onBackClick(it) }
        binding.babyGan.setOnClickListener { onFirstPeriodClick(it) }
        binding.babyHalfGan.setOnClickListener { onSecondPeriodClick(it) }
        binding.babyShi.setOnClickListener { onThirdPeriodClick(it) }
        binding.babyClean.setOnClickListener { onFourthPeriodClick(it) }
        binding.babyDate.setOnClickListener { showTimePicker(it) }
        binding.babySave.setOnClickListener { saveRecord(it) }
    }

    private fun saveRecord(v: View) {

        val timeStr = binding.babyDate.text.toString().trim()
        val amount = binding.babyLess.text.toString().trim()

        // 校验输入
        when {
            // The checks run in order, so a blank time is reported before a missing tag; each one
            // returns without saving or closing.
            timeStr.isBlank() -> {
                Toast.makeText(this, StringCipherUtil.decode(""), Toast.LENGTH_SHORT).show()
                return
            }

            selectedPeriod.isBlank() -> {
                Toast.makeText(this, StringCipherUtil.decode(""), Toast.LENGTH_SHORT).show()
                return
            }
        }
        // A non-null currentData means edit mode: the same object is changed in place and then
        // written into the freshly loaded list at editIndex.
        currentData?.let {
            //  编辑
            val list = viewModel.loadAdapterList(this)
            currentData?.startTime = timeStr
            currentData?.endTime = selectedPeriod
            currentData?.ohter = amount
            currentData?.name = StringCipherUtil.decode("")
            currentData?.imgUrl = StringCipherUtil.decode("")
            // With editIndex -1, only the in-memory object changes; storage and adapterDataList
            // are left untouched, yet the screen still finishes.
            if (editIndex != -1) {
                list[editIndex] = currentData!!
                viewModel.saveAdapterList(list, this)//  更新存储
                // Posts the whole updated list to LiveData observers.
                BabyDataHolder.adapterDataList.postValue(list)//  更新
            }
        } ?: let {
            //  表示需要新增一条数据记录
            currentData = BabyAdapterData(
                StringCipherUtil.decode(""), StringCipherUtil.decode(""), timeStr, selectedPeriod, amount
            )
            // A new record is appended to the end of the stored list; the whole list is then saved
            // and posted.
            val list = viewModel.loadAdapterList(this)
            list.add(currentData!!)
            viewModel.saveAdapterList(list, this)
            BabyDataHolder.adapterDataList.postValue(list)
        }
        finish()  //  返回上一个页面
    }

    private fun onBackClick(v: View) {
        finish() // 关闭当前页面并返回上一个activity
    }

    private fun onFirstPeriodClick(v: View) {
        // Each tag handler only sets selectedPeriod and restyles the tags; saveRecord reads the
        // value later.
        selectedPeriod = StringCipherUtil.decode("")
        updateTagStyles()
    }

    private fun onSecondPeriodClick(v: View) {
        selectedPeriod = StringCipherUtil.decode("")
        updateTagStyles()
    }

    private fun onThirdPeriodClick(v: View) {
        selectedPeriod = StringCipherUtil.decode("")
        updateTagStyles()
    }

    private fun onFourthPeriodClick(v: View) {
        selectedPeriod = StringCipherUtil.decode("")
        updateTagStyles()
    }

    private fun updateTagStyles() {
        listOf(
            binding.babyGan, binding.babyHalfGan, binding.babyShi, binding.babyClean
        ).forEach {
            // A tag counts as selected only when its text equals selectedPeriod exactly, so a
            // restored endTime that matches no label leaves all four tags unselected.
            if (it.text == selectedPeriod) {
                // 选中状态样式
                it.setTextColor(Color.parseColor(StringCipherUtil.decode("")))
                it.setBackgroundColor(Color.parseColor(StringCipherUtil.decode("")))
            } else {
                // 未选中状态样式
                it.setTextColor(Color.parseColor(StringCipherUtil.decode("")))
                it.setBackgroundColor(Color.parseColor(StringCipherUtil.decode("")))
            }
        }
    }
}
