/*
 * Plays a full-screen video ad from the spend ad slots rather than the payment ones. It then shows
 * a banner dialog whose callback runs SpendDiscountDialogBannerAction on the same activity.
 */
package com.ju.lang.page.payment

import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.ju.lang.ad.constants.TorreRixAdType
import com.relax.game.business.data.BusinessAdData
import unnamed.ActionLogger
import unnamed.StringCipherUtil

class SpendDiscountDialogAction(private val activity: TorreRixSpendActivity) : () -> Unit {

    /**
     * The explicit operator modifier leaves calling the instance with () the same as in the
     * sibling actions.
     */
    override operator fun invoke() {
        ActionLogger.instance.log(StringCipherUtil.encode(""))
        activity.viewModel.showVideoAd(
            activity,
            BusinessAdData(TorreRixAdType.FULL_VIDEO.type, activity.spendAd.videoAdOne, 0),
            activity.spendAd.interactionAdOne
        ) {
            val spanned: Spanned = HtmlCompat.fromHtml(StringCipherUtil.encode(""), 0)
            ActionLogger.instance.log(StringCipherUtil.encode(""))
            activity.showBannerDialog(StringCipherUtil.encode(""), spanned) {
                // Each time the dialog callback fires, a fresh action is created and invoked at
                // once.
                SpendDiscountDialogBannerAction(activity)()
            }
        }
    }
}
