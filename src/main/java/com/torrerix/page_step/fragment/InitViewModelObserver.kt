/*
 * Reacts to reward data by saving the total point and showing a red packet dialog. Both values are
 * divided by 10000, so a point of 5000 becomes 0.5.
 */
package com.torrerix.page_step.fragment

import androidx.lifecycle.Observer

import com.torrerix.page_step.data.RewardData
import com.torrerix.page_step.dialog.AutoRedPackDialog

class InitViewModelObserver(val fragment: StepFragment) : Observer<RewardData?> {
    override fun onChanged(t: RewardData?) {
        // A null at any level gives 0f, so null data still shows the dialog.
        val point = t?.data?.integral?.optionPoint ?: 0f
        val total = t?.data?.integral?.point ?: 0f

        fragment.stepViewModel.saveTotalPoint(total / 10000f,fragment.requireContext())

        fragment.requireContext().let {
            AutoRedPackDialog(it, fragment.callGetViewData().redPacketUrl ?: "", point / 10000f,fragment, RedPackDialogCallback(this)).show()
        }
    }
}
