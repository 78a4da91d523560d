package unnamed

import org.json.JSONObject

/** Reports the red-packet pages' events (a page or button shown or used, a reward and its value) to the analytics SDK. */
object PageTracker {

    /** A button or step of the page was used. */
    fun track(event: String) {
        val json = JSONObject()
        json.put(StringCipherUtil.encode(""), event)
        SensorsTracker.track2(StringCipherUtil.encode(""), json)
    }

    /** A page or dialog was shown. */
    fun trackEvent(event: String) {
        val json = JSONObject()
        json.put(StringCipherUtil.encode(""), event)
        SensorsTracker.track2(StringCipherUtil.encode(""), json)
    }

    /** An event that carries a value (a reward's points) under [key]. */
    fun trackValue(event: String, key: String, value: Int) {
        val json = JSONObject()
        json.put(StringCipherUtil.encode(""), event)
        json.put(key, value)
        SensorsTracker.track2(StringCipherUtil.encode(""), json)
    }

    /** A reward was given: its kind, value, the ad that paid for it and its price. */
    fun reportResult(key: String, value: Int, adType: String, ecpmValue: Int?, isCompAd: Boolean) {
        val json = JSONObject()
        json.put(StringCipherUtil.encode(""), key)
        json.put(StringCipherUtil.encode(""), value)
        json.put(StringCipherUtil.encode(""), adType)
        ecpmValue?.let { json.put(StringCipherUtil.encode(""), it) }
        json.put(StringCipherUtil.encode(""), isCompAd)
        SensorsTracker.track2(StringCipherUtil.encode(""), json)
    }
}
