/*
 * Handles taps on the payouts button by choosing an action from the button's current label. Each
 * branch compares the label with a StringCipherUtil.encode result, so the label must have been set
 * from the same encoded values. The video branches pass a listener to VideoUtils.playVideo, and
 * that listener runs identical steps in onAdClosed and onAdFailed, so a failed ad still grants the
 * reward. Other branches start the Alipay binding flow or show a toast.
 */
package com.torrerix.page_step.activity

import android.view.View
import android.widget.Toast
import com.torrerix.page_step.utils.AliPayUtils
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.StringCipherUtil
import unnamed.ViewShaker

/**
 * The activity is kept for its binding and as the argument to the PayoutsActivity helpers used
 * below.
 */
internal class PayoutsActivityInitView7 (private val activity: PayoutsActivity): View.OnClickListener {
    override fun onClick(v: View) {
        // Taps that come too quickly are dropped, so one tap cannot start two videos or two
        // bindings.
        if (ViewShaker.isRapidTap()) {
            return
        }
        // No branch runs when the label equals this encoded value.
        if (activity.binding.payoutsButton.text != StringCipherUtil.encode("")) {
            if (activity.binding.payoutsButton.text == StringCipherUtil.encode("")) {
                VideoUtils.playVideo(activity, object : BusinessAdLoader.AdListener {
                    override fun onAdClosed(
                        ecpm: Int?,
                        sameResource: Boolean?,
                        adType: Int?,
                        adPlaform: String?
                    ) {
                        // The date is saved first, then a non-doubled reward is fetched, then the
                        // randomMoney view's own click handler is triggered.
                        PayoutsActivity.callSaveTodayDate(activity)
                        PayoutsActivity.getPointsManager(activity).fetchRewardWithOptions(doubling = false)
                        activity.binding.randomMoney.root.performClick()
                    }

                    override fun onAdShown(ecpm: Int?) {
                    }

                    // Repeats the close steps so the user still gets the reward when no ad can be
                    // shown.
                    override fun onAdFailed() {
                        PayoutsActivity.callSaveTodayDate(activity)
                        PayoutsActivity.getPointsManager(activity).fetchRewardWithOptions(doubling = false)
                        activity.binding.randomMoney.root.performClick()
                    }
                })
            } else if (activity.binding.payoutsButton.text == StringCipherUtil.encode("")) {
                VideoUtils.playVideo(activity, object : BusinessAdLoader.AdListener {
                    override fun onAdClosed(
                        ecpm: Int?,
                        sameResource: Boolean?,
                        adType: Int?,
                        adPlaform: String?
                    ) {

                        // This branch updates progress in place of saving the date, and it does
                        // not click randomMoney.
                        PayoutsActivity.callUpdateProgress(activity)
                        PayoutsActivity.getPointsManager(activity).fetchRewardWithOptions(doubling = false)
                    }

                    override fun onAdShown(ecpm: Int?) {
                    }

                    override fun onAdFailed() {

                        PayoutsActivity.callUpdateProgress(activity)
                        PayoutsActivity.getPointsManager(activity).fetchRewardWithOptions(doubling = false)
                    }
                })
            } else if (activity.binding.payoutsButton.text == StringCipherUtil.encode("")) {
                // The activity is passed twice to bindAliPay; the callback's boolean picks which
                // of two toasts is shown.
                AliPayUtils.bindAliPay(activity, activity) {
                    if (it) {
                        Toast.makeText(activity, StringCipherUtil.encode(""), Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        Toast.makeText(activity, StringCipherUtil.encode(""), Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            } else {
                if (activity.binding.payoutsButton.text == StringCipherUtil.encode("")) {
                    Toast.makeText(activity, StringCipherUtil.encode(""), Toast.LENGTH_SHORT).show()
                    return
                }
            }
        }
    }

}
