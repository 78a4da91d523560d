/*
 * Handles the answer from a get-money dialog. A confirm plays a video ad from the fifth payment
 * slot, refreshes point info, then shows the get-money banner dialog. A decline logs and opens the
 * retain dialog instead.
 */
package com.ju.lang.page.payment

import com.ju.lang.ad.constants.TorreRixAdType
import com.relax.game.business.data.BusinessAdData
import unnamed.ActionLogger
import unnamed.StringCipherUtil

class GetMoneyDialogAction(private val activity: TorreRixSpendActivity) : (Boolean) -> Unit {
    override fun invoke(isConfirm: Boolean) {
        if (isConfirm) {
            ActionLogger.instance.log(StringCipherUtil.encode(""))
            activity.viewModel.showVideoAd(
                activity,
                BusinessAdData(TorreRixAdType.FULL_VIDEO.type, activity.paymentAd.videoAdFive, 0),
                activity.paymentAd.interactionAdTwo,
            ) {
                // The banner opens only from the refresh callback, after the ad has finished.
                activity.viewModel.requestPointInfo {
                    activity.showGetMoneyBannerDialog()
                }
            }
        } else {
            ActionLogger.instance.log(StringCipherUtil.encode(""))
            activity.showRetainDialog()
        }
    }

}
