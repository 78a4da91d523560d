/*
 * Sends analytics through the Sensors Data SDK. Most methods wrap their argument in a fresh
 * JSONObject under a decoded key and pass it, with a decoded event name, to SensorsTracker.track2.
 * Super properties go straight to the SensorsDataAPI shared instance instead.
 */
package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

object TrackingFacade {
    /**
     * Registered on the shared instance, these properties are attached to events tracked after
     * this call.
     */
    fun registerSuperProperties2(json: JSONObject) {
        SensorsDataAPI.sharedInstance().registerSuperProperties(json)
    }

    fun trackActivityStatus(activityStatus: String) {
        val json = JSONObject().apply {
            put(StringCipherUtil.decode(""), activityStatus)
        }
        SensorsTracker.track2(StringCipherUtil.decode(""), json)
    }

    fun trackTitle(title: String) {
        val json = JSONObject().apply {
            put(StringCipherUtil.decode(""), title)
        }
        SensorsTracker.track2(StringCipherUtil.decode(""), json)
    }

    /**
     * Passes the caller's JSONObject as the event properties as is, adding no keys.
     */
    fun trackEvent(json: JSONObject) {
        SensorsTracker.track2(StringCipherUtil.decode(""), json)
    }

    fun trackActivity(activity: String) {
        val json = JSONObject().apply {
            put(StringCipherUtil.decode(""), activity)
        }
        SensorsTracker.track2(StringCipherUtil.decode(""), json)
    }

    /**
     * pushTime and openTime are written only when non-null, so an omitted value leaves its key
     * absent rather than present with null.
     */
    fun trackPushEvent(
        activityStatus: String,
        pushTitle: String,
        isPicture: Boolean,
        isMusic: Boolean,
        pushTime: Int? = null,
        openTime: Int? = null
    ) {
        val json = JSONObject().apply {
            put(StringCipherUtil.decode(""), activityStatus)
            put(StringCipherUtil.decode(""), pushTitle)
            put(StringCipherUtil.decode(""), isPicture)
            put(StringCipherUtil.decode(""), isMusic)
            pushTime?.let { put(StringCipherUtil.decode(""), it) }
            openTime?.let { put(StringCipherUtil.decode(""), it) }
        }
        SensorsTracker.track2(StringCipherUtil.decode(""), json)
    }
}
