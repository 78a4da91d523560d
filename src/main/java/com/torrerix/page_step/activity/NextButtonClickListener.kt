/*
 * Handles the next button: after the rapid-tap and no-current-item guards, it shows a tips dialog
 * whose confirm action plays an ad. Showing the ad raises a one-second toast. Earning the reward
 * requests a non-doubled reward tagged AUDIO_NEXT and shows another toast. Cancelling the dialog
 * is handled by NextDialogCancel.
 */
package com.torrerix.page_step.activity

import android.view.View
import com.torrerix.page_step.data.ActionTypeData
import com.torrerix.page_step.dialog.AudioTipsDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.StringCipherUtil
import unnamed.ToastHelper
import unnamed.ViewShaker

class NextButtonClickListener(
    private val activity: AudioActivity
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        if (ViewShaker.isRapidTap()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        // With no current item there is nothing to skip, so no dialog is offered.
        if (AudioActivity.getCurrentIndex(activity) == -1) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        AudioTipsDialog(activity, StringCipherUtil.encode(""), NextDialogCancel, {
            // The reward is requested only from onReward, not when the ad is merely shown.
            AudioActivity.callPlayAd(
                activity,
                onAdShowed = {
                    ToastHelper.show3(activity, StringCipherUtil.encode(""), 1000L)
                },
                onReward = {
                    AudioActivity.getPointsManager(activity).fetchRewardWithOptions(doubling = false, actionTypeData = ActionTypeData.AUDIO_NEXT)
                    ToastHelper.show3(activity, StringCipherUtil.encode(""), 1000L)
                }
            )
        }).show()
        // The click is tracked on every exit path, including the early returns.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
