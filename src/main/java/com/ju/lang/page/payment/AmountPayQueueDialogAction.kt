/*
 * Plays the third video ad with the first interaction ad, then logs and shows a banner dialog with
 * an HTML body. The banner's callback opens the user list dialog. Unlike AmountPayDialogAction,
 * this action shows the banner directly from the ad callback, without requesting point info first.
 */
package com.ju.lang.page.payment

import androidx.core.text.HtmlCompat
import com.ju.lang.ad.constants.TorreRixAdType
import com.relax.game.business.data.BusinessAdData
import unnamed.ActionLogger
import unnamed.StringCipherUtil

class AmountPayQueueDialogAction (private val activity: TorreRixWxPacketActivity) :
    () -> Unit {
    override fun invoke() {
        // 打开提现弹框 播放广告3
        ActionLogger.logger.log("".cov)

        activity.viewModel.showVideoAd(
            activity,
            BusinessAdData(
                TorreRixAdType.FULL_VIDEO.type,
                activity.ad.videoAdThree,
                0
            ), activity.ad.interactionAdOne, {
                ActionLogger.logger.log("".cov)
                val source = "".cov

                // Legacy mode separates block-level HTML elements with two newlines, so paragraphs
                // in the source show as blank-line gaps in the dialog.
                val content = HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY)
                activity.showBannerDialog(
                    "".cov,
                    content
                ) { activity.showUserListDialog() }
            })
    }
}

private val String.cov: String
    get() {
        return StringCipherUtil.encode(this)
    }
