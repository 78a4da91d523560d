package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

object TrackingFacade {
    fun registerSuperProperties2(json: JSONObject) {
        SensorsDataAPI.sharedInstance().registerSuperProperties(json)
    }

    fun trackActivityStatus(activityStatus: String) {
        val json = JSONObject().apply {
            put(StringDecoder.decode(""), activityStatus)
        }
        SensorsTracker.track2(StringDecoder.decode(""), json)
    }

    fun trackTitle(title: String) {
        val json = JSONObject().apply {
            put(StringDecoder.decode(""), title)
        }
        SensorsTracker.track2(StringDecoder.decode(""), json)
    }

    fun trackEvent(json: JSONObject) {
        SensorsTracker.track2(StringDecoder.decode(""), json)
    }

    fun trackActivity(activity: String) {
        val json = JSONObject().apply {
            put(StringDecoder.decode(""), activity)
        }
        SensorsTracker.track2(StringDecoder.decode(""), json)
    }

    fun trackPushEvent(
        activityStatus: String,
        pushTitle: String,
        isPicture: Boolean,
        isMusic: Boolean,
        pushTime: Int? = null,
        openTime: Int? = null
    ) {
        val json = JSONObject().apply {
            put(StringDecoder.decode(""), activityStatus)
            put(StringDecoder.decode(""), pushTitle)
            put(StringDecoder.decode(""), isPicture)
            put(StringDecoder.decode(""), isMusic)
            pushTime?.let { put(StringDecoder.decode(""), it) }
            openTime?.let { put(StringDecoder.decode(""), it) }
        }
        SensorsTracker.track2(StringDecoder.decode(""), json)
    }
}
