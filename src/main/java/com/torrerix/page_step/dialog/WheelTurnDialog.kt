/*
 * Shows a dialog with a nine-cell, three-column grid over a wheel background; tapping the centre
 * cell starts a turn that runs the callback and closes the dialog. initUi sets up the grid and
 * adapter first, then loads the default background and close-button images, then may swap the
 * background and items depending on stepData.isMan(). After layout, the wheel background is given
 * the first cell's measured width. During a turn the close button and centre cell are disabled;
 * when the turn ends the callback runs and the dialog closes half a second later.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.GridSpacingItemDecoration
import com.torrerix.page_step.adapter.WheelAdapter
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkStepDialogWheelBinding
import unnamed.ImageLoader
import com.chad.library.adapter.base.listener.OnItemClickListener
import unnamed.StringCipherUtil

/**
 * 翻转弹窗
 */
class WheelTurnDialog(context: Context,private val stepData: StepViewData,private val callback:()->Unit) : BaseDialog<CommonSdkStepDialogWheelBinding>(context) {

    private val adapter = WheelAdapter()
    /**
     * Nine entries fill the 3x3 grid, so position 4 (row 1, column 1) is the centre cell that the
     * click listener reacts to.
     */
    private var items: List<String> = mutableListOf(
        StringCipherUtil.decode(""),
        StringCipherUtil.decode(""),
        StringCipherUtil.decode(""),
        StringCipherUtil.decode(""),
        StringCipherUtil.decode(""),
        StringCipherUtil.decode(""),
        StringCipherUtil.decode(""),
        StringCipherUtil.decode(""),
        StringCipherUtil.decode("")
    )

    /**
     * Only the case where isMan() returns 3 changes anything. It loads another background into the
     * same layout and pushes a new nine-entry list to the adapter. It runs after loadBackground,
     * so this is the later of the two loads on that view.
     */
    private fun refreshItemsByGender() {
        when (stepData.isMan()) {
            1 -> {
            }
            2 -> {
            }
            3 -> {
                GlideUtils.loadBg(StringCipherUtil.decode(""), getBinding().layout)
                items = mutableListOf(
                    StringCipherUtil.decode(""),
                    StringCipherUtil.decode(""),
                    StringCipherUtil.decode(""),
                    StringCipherUtil.decode(""),
                    StringCipherUtil.decode(""),
                    StringCipherUtil.decode(""),
                    StringCipherUtil.decode(""),
                    StringCipherUtil.decode(""),
                    StringCipherUtil.decode("")
                )
                adapter.setList(items)
            }
        }
    }

    override fun createBinding(): CommonSdkStepDialogWheelBinding {
        return CommonSdkStepDialogWheelBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * bindViews must run first so the adapter is attached before refreshItemsByGender calls
     * setList on it.
     */
    override fun initUi() {
        bindViews()
        loadBackground()
        refreshItemsByGender()
    }

    private fun loadBackground() {
        GlideUtils.loadBg(StringCipherUtil.decode(""), getBinding().layout)
        ImageLoader.with(context.applicationContext).load(StringCipherUtil.decode("")).into(getBinding().closeButton)
    }

    /**
     * post defers the lookup until after the RecyclerView has laid out its children. Before that,
     * findViewByPosition(0) can return null, and the let then skips setting the width.
     */
    private fun updateChannelWidth() {
        getBinding().wheelRecycler.post(object : Runnable {
            override fun run() {
                getBinding().wheelRecycler.layoutManager?.findViewByPosition(0)?.measuredWidth?.let {
                    getBinding().wheelBackground.setChannelWidth(it)
                 }
            }
        })
    }

    private fun bindViews() {
        // The span count of 3 must match the first argument of the spacing decoration below, or
        // spacing will not line up with the columns.
        getBinding().wheelRecycler.layoutManager = GridLayoutManager(context, 3)
        getBinding().wheelRecycler
            .addItemDecoration(
                GridSpacingItemDecoration(
                    3, 7,
                    6, true
                )
            )
        getBinding().wheelRecycler.adapter = adapter
        adapter.setList(items)
        updateChannelWidth()
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Taps on the other eight cells do nothing.
                if(position == 4){
                    val vh =
                        getBinding().wheelRecycler.findViewHolderForAdapterPosition(
                            4
                        )
                    // reset wheel
                    getBinding().wheelBackground.setCurrentIndex(0)
                    // Each turn starts from index 0 and uses the same stop index, 1, so repeated
                    // turns stop at the same place.
                    getBinding().wheelBackground.setStopIndex(1)
                    getBinding().wheelBackground.startTurn(
                        {
                            // Disables the close button and the centre cell so neither can be
                            // tapped again once the turn has started.
                            getBinding().closeButton.isEnabled = false
                            vh?.itemView?.isEnabled = false
                        },
                        {
                            // The callback runs before the dismiss is scheduled. The close button
                            // stays disabled during the 500 ms wait before dismiss.
                            callback.invoke()
                            getBinding().closeButton.isEnabled = false
                            Handler(Looper.getMainLooper()).postDelayed({
                                dismiss()
                            },500)
                        }
                    )
                }
            }
        })
        // Closing this way dismisses without invoking the callback.
        getBinding().closeButton.setOnClickListener { dismiss() }
    }
}
