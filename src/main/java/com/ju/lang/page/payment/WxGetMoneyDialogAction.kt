/*
 * Handles the reward-extraction choice. When show is true, it plays the fifth video ad with the
 * second interaction ad, then requests point info and shows the get-money banner dialog. When show
 * is false, it logs and opens the retain dialog instead.
 */
package com.ju.lang.page.payment

import com.ju.lang.ad.constants.TorreRixAdType
import com.relax.game.business.data.BusinessAdData
import unnamed.ActionLogger
import unnamed.StringCipherUtil

class WxGetMoneyDialogAction(private val activity: TorreRixWxPacketActivity) :
    (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        // 打开提取奖励弹框 播放广告5
        if (show) {
            ActionLogger.logger.log("".cov)
            activity.viewModel.showVideoAd(activity, BusinessAdData(
                TorreRixAdType.FULL_VIDEO.type,
                activity.ad.videoAdFive, 0), activity.ad.interactionAdTwo,
                {
                    // The get-money banner opens only from inside requestPointInfo's callback, so
                    // it waits until that request has called back.
                    activity.viewModel.requestPointInfo{
                        activity.showGetMoneyBannerDialog()
                    }
                })
        } else {
            ActionLogger.logger.log("".cov)
            activity.showRetainDialog()
        }
    }
}

private val String.cov: String
    get() {
        return StringCipherUtil.encode(this)
    }
