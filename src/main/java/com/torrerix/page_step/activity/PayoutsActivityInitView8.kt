/*
 * Handles taps on the unlock control with a once-per-day rule based on a saved day value. If the
 * saved day equals today's day from CalendarUtil, a toast is shown and nothing else runs. A saved
 * value of 0 means no day has been stored yet; then a reward video plays. Whether that ad closes
 * or fails, a reward is fetched, the unlock label changes, today is saved, randomMoney is clicked
 * and progress is updated. Any other saved day leads to an Alipay binding check.
 */
package com.torrerix.page_step.activity

import android.view.View
import android.widget.Toast
import com.torrerix.component.util.CalendarUtil
import com.torrerix.page_step.utils.AliPayUtils
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.StringCipherUtil
import unnamed.ViewShaker

internal class PayoutsActivityInitView8 (private val activity: PayoutsActivity): View.OnClickListener {
    override fun onClick(v: View) {
        if (ViewShaker.isRapidTap()) {
            return
        }
        // The saved day is read here and again below, so it is read twice on each tap that passes
        // this check.
        if (PayoutsActivity.readSavedDayOf(activity) == CalendarUtil.dayOf(
                System.currentTimeMillis()
            )
        ) {
            Toast.makeText(activity, StringCipherUtil.encode(""), Toast.LENGTH_SHORT).show()
            return
        }
        if (PayoutsActivity.readSavedDayOf(activity) == 0L) {


            VideoUtils.playVideo(activity, object : BusinessAdLoader.AdListener {
                override fun onAdClosed(
                    ecpm: Int?,
                    sameResource: Boolean?,
                    adType: Int?,
                    adPlaform: String?
                ) {
                    PayoutsActivity.getPointsManager(activity).fetchRewardWithOptions(doubling = false)
                    activity.binding.unLock.text=StringCipherUtil.encode("")
                    // Saving today here makes the check above stop any later tap on the same day.
                    PayoutsActivity.callSaveTodayDate(activity)
                    activity.binding.randomMoney.root.performClick()
                    PayoutsActivity.callUpdateProgress(activity)
                }

                override fun onAdShown(ecpm: Int?) {}

                override fun onAdFailed() {
                    PayoutsActivity.getPointsManager(activity).fetchRewardWithOptions(doubling = false)
                    activity.binding.unLock.text=StringCipherUtil.encode("")
                    PayoutsActivity.callSaveTodayDate(activity)
                    activity.binding.randomMoney.root.performClick()
                    PayoutsActivity.callUpdateProgress(activity)
                }
            })
        } else {
            // An already bound account gets no action; only an unbound one starts binding, and its
            // result picks one of two toasts.
            AliPayUtils.checkAliPayBound {
                if (it) {
                } else {
                    AliPayUtils.bindAliPay(activity, activity) {
                        if (it) {
                            Toast.makeText(activity, StringCipherUtil.encode(""), Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            Toast.makeText(activity, StringCipherUtil.encode(""), Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
            }
        }
    }
}
