/*
 * Handles clicks on the payouts dialog by branching on the current text of its payouts button. The
 * text is compared, in order, against decrypted labels, and the first match wins. Two labels start
 * a rewarded video whose finish or close callback updates the dialog and asks its viewmodel for a
 * non-doubled reward. One label starts the Alipay binding flow, one shows a toast, and one does
 * nothing. The binding is cast to CommonSdkStepDialogPayoutsBinding on every access, so the dialog
 * must be inflated with that layout before a click arrives.
 */
package com.torrerix.page_step.dialog

import android.view.View
import android.widget.Toast
import com.torrerix.page_step.databinding.CommonSdkStepDialogPayoutsBinding
import com.torrerix.page_step.utils.AliPayUtils
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.StringCipherUtil
import unnamed.ViewShaker

class PayoutsDialogClickListener7(val dialog: PayoutsDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        // Returns early on a tap that ViewShaker flags as rapid, so a double tap does not start
        // the chosen action twice.
        if (ViewShaker.isRapidClick()) {
            //内部已经做防抖处理
            return
        }

        when {
            //此状态下不处理
            (dialog.getBinding() as CommonSdkStepDialogPayoutsBinding).payoutsButton.text == StringCipherUtil.decrypt("") -> Unit
            (dialog.getBinding() as CommonSdkStepDialogPayoutsBinding).payoutsButton.text ==
                    StringCipherUtil.decrypt("") -> {
                // This reward path also records the day: after the video, the dialog saves the
                // current day and requests the reward. It then clicks the random-money view in
                // code to run that view's own listener.
                VideoUtils.playVideo(dialog.activity, object : BusinessAdLoader.AdLoadListener {
                    override fun onAdFinish() {
                        dialog.callSaveCurrentDay()
                        dialog.viewmodel.fetchRewardWithOptions(doubling = false)
                        (dialog.getBinding() as CommonSdkStepDialogPayoutsBinding).randomMoney.root.performClick()
                    }

                    // Close runs the same three steps as finish, so the reward follows whichever
                    // of the two callbacks the ad loader delivers.
                    override fun onAdClose(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
                        dialog.callSaveCurrentDay()
                        dialog.viewmodel.fetchRewardWithOptions(doubling = false)
                        (dialog.getBinding() as CommonSdkStepDialogPayoutsBinding).randomMoney.root.performClick()
                    }

                    // A finished load alone grants nothing.
                    override fun onAdLoaded(ecpm: Int?) = Unit

                })
            }
            (dialog.getBinding() as CommonSdkStepDialogPayoutsBinding).payoutsButton.text == StringCipherUtil.decrypt("") -> {
                // Unlike the branch above, this one refreshes progress instead of saving the day,
                // and it does not click the random-money view.
                VideoUtils.playVideo(dialog.activity, object : BusinessAdLoader.AdLoadListener {
                    override fun onAdFinish() {
                        dialog.callRefreshProgress()
                        dialog.viewmodel.fetchRewardWithOptions(doubling = false)

                    }

                    override fun onAdClose(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
                        dialog.callRefreshProgress()
                        dialog.viewmodel.fetchRewardWithOptions(doubling = false)
                    }

                    override fun onAdLoaded(ecpm: Int?) = Unit

                })
            }
            (dialog.getBinding() as CommonSdkStepDialogPayoutsBinding).payoutsButton.text == StringCipherUtil.decrypt("") -> {
                // Alipay binding reports back through a callback; the result only picks which
                // toast is shown, and the button text stays as it is.
                AliPayUtils.bindAliPay(dialog.activity, dialog.context) { isSuccess ->
                    if (isSuccess) {
                        Toast.makeText(dialog.context, StringCipherUtil.decrypt(""), Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(dialog.context, StringCipherUtil.decrypt(""), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            (dialog.getBinding() as CommonSdkStepDialogPayoutsBinding).payoutsButton.text == StringCipherUtil.decrypt("") -> {
                // This label only shows a short toast, with no ad and no binding call.
                Toast.makeText(dialog.context, StringCipherUtil.decrypt(""), Toast.LENGTH_SHORT)
                    .show()
            }
        }

    }
}
