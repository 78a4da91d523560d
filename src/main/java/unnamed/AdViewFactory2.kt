package unnamed

import android.app.Activity
import android.view.ViewGroup
import org.json.JSONObject

/** The ad store that the app hands the ad SDK (AppConfig4.handler, TorreRixAdSdk.getStore): makes the page's ads. */
interface AdViewFactory2 {

    fun createContainerAd(activity: Activity, container: ViewGroup?): AdController2

    fun createRewardVideoAd(activity: Activity): AdController2

    fun create(type: Int, activity: Activity, container: ViewGroup, json: JSONObject?): AdController2?
}
