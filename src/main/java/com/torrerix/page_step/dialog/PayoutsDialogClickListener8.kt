/*
 * Handles the payouts dialog click by branching on dialog.savedTimestampOf. A value equal to
 * today's day start only shows a toast. Any other non-zero value checks whether Alipay is bound
 * and starts binding when it is not. Zero leads to a rewarded video, after which the handler
 * requests a non-doubled reward, relabels the unLock view, saves the current day, clicks the
 * random-money view and refreshes progress.
 */
package com.torrerix.page_step.dialog

import android.view.View
import android.widget.Toast
import com.torrerix.component.util.CalendarUtil
import com.torrerix.page_step.databinding.CommonSdkStepDialogPayoutsBinding
import com.torrerix.page_step.utils.AliPayUtils
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.StringCipherUtil
import unnamed.ViewShaker

class PayoutsDialogClickListener8(val dialog: PayoutsDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        if (ViewShaker.isRapidClick()) {
            //内部已经做防抖处理
            return
        }


        //今天是否已经提现过
        if (dialog.savedTimestampOf == CalendarUtil.getDayStartMillis(System.currentTimeMillis())) {
            Toast.makeText(dialog.context, StringCipherUtil.decrypt(""), Toast.LENGTH_SHORT).show()
        } else if (dialog.savedTimestampOf != 0L) {//校验是否已经绑定支付宝
            // The check and the binding both answer through callbacks, and the toasts report only
            // the result of the binding.
            AliPayUtils.checkAliPayBound { isBound ->
                if (!isBound) {
                    AliPayUtils.bindAliPay(dialog.activity, dialog.context) { isSuccess ->
                        if (isSuccess) {
                            Toast.makeText(dialog.context, StringCipherUtil.decrypt(""), Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(dialog.context, StringCipherUtil.decrypt(""), Toast.LENGTH_SHORT).show()
                        }
                    }
                }

            }
        } else {//第一次提现的话，需要看激励视频
            // The first payout is unlocked by watching a rewarded video.
            VideoUtils.playVideo(dialog.activity, object : BusinessAdLoader.AdLoadListener {
                override fun onAdFinish() {
                    dialog.viewmodel.fetchRewardWithOptions(doubling = false)
                    (dialog.getBinding() as CommonSdkStepDialogPayoutsBinding).unLock.text =
                        StringCipherUtil.decrypt("")

                    dialog.callSaveCurrentDay()
                    (dialog.getBinding() as CommonSdkStepDialogPayoutsBinding).randomMoney.root.performClick()
                    dialog.callRefreshProgress()
                }


                // Close repeats the steps of onAdFinish, so the reward and the day save happen
                // whichever callback the ad loader sends.
                override fun onAdClose(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
                    dialog.viewmodel.fetchRewardWithOptions(doubling = false)
                    (dialog.getBinding() as CommonSdkStepDialogPayoutsBinding).unLock.text =
                        StringCipherUtil.decrypt("")
                    dialog.callSaveCurrentDay()
                    (dialog.getBinding() as CommonSdkStepDialogPayoutsBinding).randomMoney.root.performClick()
                    dialog.callRefreshProgress()

                }

                override fun onAdLoaded(ecpm: Int?) = Unit

            })
        }


    }
}
