/*
 * Maps an index to an action: 0 logs and shows a full-screen video ad from the payment ad slots, 1
 * logs and opens the retain dialog, 2 opens the fail dialog.
 */
package com.ju.lang.page.payment

import com.ju.lang.ad.constants.TorreRixAdType
import com.relax.game.business.data.BusinessAdData
import unnamed.ActionLogger
import unnamed.StringCipherUtil

class SpendSprintFragmentAction(internal val activity: TorreRixSpendActivity) :
    ((Int) -> Unit) {
    override fun invoke(index: Int) {
        // Any other index matches no branch and does nothing; unlike 0 and 1, index 2 is not
        // logged.
        when (index) {
            0 -> {
                ActionLogger.log(StringCipherUtil.encode(""))
                activity.viewModel.showVideoAd(
                    activity, BusinessAdData(
                        TorreRixAdType.FULL_VIDEO.type,
                        activity.paymentAd.videoAdFour,
                        0
                    ), activity.paymentAd.interactionAdTwo, SpendSprintAdCallback(this)
                )
            }

            1 -> {
                ActionLogger.log(StringCipherUtil.encode(""))
                activity.showRetainDialog()
            }

            2 -> {
                activity.showFailDialog()
            }
        }
    }
}
