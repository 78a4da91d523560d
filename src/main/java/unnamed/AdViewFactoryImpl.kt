/*
 * Maps ad requests to controllers: container ads get a ContainerAdView, reward videos get a
 * RewardVideoAdRequest, and the generic typed create returns null for every type.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import org.json.JSONObject

class AdViewFactoryImpl : AdViewFactory2 {

    override fun createContainerAd(activity: Activity, container: ViewGroup?): AdController2 {
        return ContainerAdView(activity, container)
    }

    override fun createRewardVideoAd(activity: Activity): AdController2 {
        return RewardVideoAdRequest(activity)
    }

    override fun create(type: Int, activity: Activity, container: ViewGroup, json: JSONObject?): AdController2? {
        return null
    }
}
