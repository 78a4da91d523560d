/*
 * Dispatches on a status code. Status 0 plays the fourth video ad with the second interaction ad
 * and passes SprintDialogCallback, built around this action, as its callback. Status 1 logs and
 * opens the retain dialog, and status 2 opens the fail dialog without logging.
 */
package com.ju.lang.page.payment

import com.ju.lang.ad.constants.TorreRixAdType
import com.relax.game.business.data.BusinessAdData
import unnamed.ActionLogger
import unnamed.StringCipherUtil

class SprintDialogAction(internal val activity: TorreRixWxPacketActivity) :
    (Int) -> Unit {
    /**
     * value：0
     * 播放广告
     *
     * value：1
     * 挽留弹框
     * value：2
     * 失败弹框
     */
    override fun invoke(status: Int) {
        // The when is used as a statement with no else branch, so a status such as 3 or -1 matches
        // nothing and the call quietly does nothing.
        when (status) {
            0 -> {
                // 播放广告4
                ActionLogger.logger.log("".cov)

                activity.viewModel.showVideoAd(
                    activity,
                    BusinessAdData(
                        TorreRixAdType.FULL_VIDEO.type,
                        activity.ad.videoAdFour,
                        0
                    ), activity.ad.interactionAdTwo, SprintDialogCallback(this)
                )

            }

            1 -> {
                ActionLogger.logger.log("".cov)
                activity.showRetainDialog()
            }

            2 -> {
                activity.showFailDialog()
            }
        }
    }
}

private val String.cov: String
    get() {
        return StringCipherUtil.encode(this)
    }
