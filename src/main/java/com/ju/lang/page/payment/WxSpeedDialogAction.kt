/*
 * Plays the second video ad with the first interaction ad, then shows a banner dialog with an HTML
 * body. The banner's callback opens the amount pay queue dialog.
 */
package com.ju.lang.page.payment

import com.ju.lang.ad.constants.TorreRixAdType
import com.relax.game.business.data.BusinessAdData
import androidx.core.text.HtmlCompat
import unnamed.ActionLogger
import unnamed.StringCipherUtil

class WxSpeedDialogAction(private val activity: TorreRixWxPacketActivity) :
    () -> Unit {
    override fun invoke() {
        // 打开提现弹框 播放广告2
        ActionLogger.logger.log("".cov)
        activity.viewModel.showVideoAd(
            activity,
            BusinessAdData(
                TorreRixAdType.FULL_VIDEO.type,
                activity.ad.videoAdTwo,
                0
            ), activity.ad.interactionAdOne, {
                val source = "".cov

                // The parsed Spanned, not the raw source, becomes the dialog body, so HTML tags in
                // the encoded string render as formatting instead of showing as literal text.
                val content = HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY)
                ActionLogger.logger.log("".cov)
                activity.showBannerDialog("".cov,
                    content
                ) { activity.showAmountPayQueueDialog() }
            })
    }
}

private val String.cov: String
    get() {
        return StringCipherUtil.encode(this)
    }
