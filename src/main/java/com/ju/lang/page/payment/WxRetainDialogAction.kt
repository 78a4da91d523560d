/*
 * Resolves the retain dialog. If extract is true, it plays the sixth video ad with the second
 * interaction ad and passes RetainDialogCallback, built around this action. If extract is false,
 * it shows the exit splash instead.
 */
package com.ju.lang.page.payment

import com.ju.lang.ad.constants.TorreRixAdType
import com.relax.game.business.data.BusinessAdData
import unnamed.ActionLogger
import unnamed.StringCipherUtil

class WxRetainDialogAction(internal val activity: TorreRixWxPacketActivity) :
    (Boolean) -> Unit {
    override fun invoke(extract: Boolean) {
        // 挽留弹框 播放广告6
        if (extract) {
            ActionLogger.logger.log("".cov)
            activity.viewModel.showVideoAd(activity, BusinessAdData(
                TorreRixAdType.FULL_VIDEO.type,
                activity.ad.videoAdSix, 0), activity.ad.interactionAdTwo,
                RetainDialogCallback(this))
        } else {
            ActionLogger.logger.log("".cov)
            // Declining skips the ad entirely; the only step before the exit splash is the log
            // call.
            activity.showExitSplash()
        }
    }
}

private val String.cov: String
    get() {
        return StringCipherUtil.encode(this)
    }
