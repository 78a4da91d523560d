/*
 * Plays a full-screen video ad from the first payment video slot, refreshes point info, then shows
 * a banner dialog whose callback runs AmountPayDialogBannerAction. Each step starts only inside
 * the previous step's callback, so the order is always ad, then refresh, then dialog.
 */
package com.ju.lang.page.payment

import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.ju.lang.ad.constants.TorreRixAdType
import com.relax.game.business.data.BusinessAdData
import unnamed.ActionLogger
import unnamed.StringCipherUtil

/**
 * Implements () -> Unit, so an instance can be passed wherever a no-argument callback is expected.
 */
class AmountPayDialogAdAction(private val activity: TorreRixSpendActivity) : () -> Unit {
    override fun invoke() {
        ActionLogger.instance.log(StringCipherUtil.encode(""))
        activity.viewModel.showVideoAd(
            activity,
            BusinessAdData(TorreRixAdType.FULL_VIDEO.type, activity.paymentAd.videoAdOne, 0),
            activity.paymentAd.interactionAdOne
        ) {
            activity.viewModel.requestPointInfo {
                ActionLogger.instance.log(StringCipherUtil.encode(""))
                val spanned: Spanned = HtmlCompat.fromHtml(StringCipherUtil.encode(""), 0)
                activity.showBannerDialog(StringCipherUtil.encode(""), spanned) {
                    // A new action is built and invoked at once, sharing this activity.
                    AmountPayDialogBannerAction(activity)()
                }
            }
        }
    }
}
