/*
 * Handles a tap on an answer option in the audio quiz by comparing the option's text with the
 * resName of the current audio entry. A correct answer first requests a non-doubled reward. Either
 * way a result dialog is shown, and its continue action advances to the next item and refreshes
 * the tip images, while its other action finishes the activity.
 */
package com.torrerix.page_step.activity

import android.app.Activity
import android.view.View
import com.torrerix.component.view.RoundTextView
import com.torrerix.page_step.dialog.AudioRewardDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.ViewShaker

class AudioItemClickListener(
    private val pair: Pair<RoundTextView, View>,
    private val activity: AudioActivity
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // Rapid repeat taps are dropped, but the click is still tracked, as on every exit path.
        if (ViewShaker.isRapidTap()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        // An index of -1 means there is no current item, and using it to index the audio list
        // would throw.
        if (AudioActivity.getCurrentIndex(activity) == -1) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        // Any running tips are stopped before the result dialog appears.
        AudioActivity.callStopTips(activity)
        val clickedName = pair.first.getText()
        val rightName = AudioActivity.getAudioList(activity)[AudioActivity.getCurrentIndex(activity)].resName
        if (clickedName == rightName) {
            AudioActivity.getPointsManager(activity).fetchRewardWithOptions(doubling = false)
            AudioRewardDialog(activity, true, {
                AudioActivity.callAdvance(activity)
                AudioActivity.callUpdateTipImages(activity)
            }, {
                activity.finish()
            }).show()
        } else {
            AudioRewardDialog(activity, false, {
                AudioActivity.callAdvance(activity)
                AudioActivity.callUpdateTipImages(activity)
            }, {
                // Only the wrong-answer exit reports RESULT_OK to the calling screen.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }).show()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
