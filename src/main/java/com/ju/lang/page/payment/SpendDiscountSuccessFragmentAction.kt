/*
 * Logs an action, then asks the view model to show a full-screen video ad built from the spend
 * ad's second video slot, also passing its first interaction ad.
 */
package com.ju.lang.page.payment

import com.ju.lang.ad.constants.TorreRixAdType
import com.relax.game.business.data.BusinessAdData
import unnamed.ActionLogger
import unnamed.StringCipherUtil

class SpendDiscountSuccessFragmentAction(internal val activity: TorreRixSpendActivity) :
    (() -> Unit) {
    override fun invoke() {
        ActionLogger.log(StringCipherUtil.encode(""))

        // The callback is given this action, so it can reach the activity through it.
        activity.viewModel.showVideoAd(
            activity, BusinessAdData(
                TorreRixAdType.FULL_VIDEO.type,
                activity.spendAd.videoAdTwo,
                0
            ), activity.spendAd.interactionAdOne, SpendDiscountSuccessAdCallback(this)
        )
    }
}
