/*
 * Plays the first full-screen video ad with the first interaction ad when the withdrawal dialog
 * opens. It then requests point info and shows a banner dialog whose body is parsed from HTML. The
 * banner's callback hands this action to AmountPayBannerCallback.
 */
package com.ju.lang.page.payment

import androidx.core.text.HtmlCompat
import com.ju.lang.ad.constants.TorreRixAdType
import com.relax.game.business.data.BusinessAdData
import unnamed.ActionLogger
import unnamed.StringCipherUtil

class AmountPayDialogAction(internal val activity: TorreRixWxPacketActivity) :
    () -> Unit {
    override fun invoke() {
        // 打开提现弹框 播放广告1
        ActionLogger.logger.log("".cov)
        activity.viewModel.showVideoAd(activity, BusinessAdData(
            TorreRixAdType.FULL_VIDEO.type,
            activity.ad.videoAdOne, 0), activity.ad.interactionAdOne,{activity.viewModel.requestPointInfo{
            ActionLogger.logger.log("".cov)
            val source = "".cov

            val content = HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY)
            activity.showBannerDialog("".cov, content) { AmountPayBannerCallback(this).invoke() }
        } })

    }
}

/**
 * The extension is private to this file, so the same-named cov in the other files does not clash;
 * it passes the receiver through StringCipherUtil.encode.
 */
private val String.cov: String
    get() {
        return StringCipherUtil.encode(this)
    }
