// Stand-in for com.relax.game.business.ad.BusinessBidAdLoader, the maker's bidding ad loader, which no registry serves.
// No ad network is asked, so no bid comes back: the winner is an empty ad (no position), which callers skip.
package com.relax.game.business.ad

import android.app.Activity
import com.relax.game.business.data.BusinessAdData
import unnamed.StringCipherUtil

object BusinessBidAdLoader {

    /** Lets the ads of [configs] bid and answers the winner; without a network none bids. */
    suspend fun loadBidAd(configs: List<*>, activity: Activity): BusinessAdData =
        BusinessAdData(0, StringCipherUtil.encode(""), 0)
}
