/*
 * A no-argument callback that, when invoked, asks the activity's view model to show a full-screen
 * video ad and an interaction ad from activity.wxAd. It passes itself into the
 * WxOpenPacketCloseCallback it hands over.
 */
package com.ju.lang.page.payment

import com.ju.lang.ad.constants.TorreRixAdType
import com.relax.game.business.data.BusinessAdData

internal class WxOpenPacketFragmentCallback(internal val activity: TorreRixWxPacketActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.showVideoAd(
            activity,
            BusinessAdData(TorreRixAdType.FULL_VIDEO.type, activity.wxAd.videoAdOne, 0),
            activity.wxAd.interactionAdOne,
            WxOpenPacketCloseCallback(this)
        )
    }
}
