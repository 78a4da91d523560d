/*
 * Wraps the Sensors Data analytics SDK: registers device and channel values as super properties or
 * profile values, turns on auto-tracking and sends events. track2 first asks shouldFilter, which
 * reads rules from cachedFilterData, loaded lazily from MmkvStore. requestFilterData fetches new
 * rules and replaces both the memory copy and the stored copy, so until some rule set is saved or
 * fetched, events are never dropped.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.relax.game.business.api.GameBusinessSdk
import com.relax.game.business.data.SensorFilterData
import com.relax.game.data.net.RequestNetData
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONException
import org.json.JSONObject

object SensorsTracker {

    /**
     * Null while nothing has been loaded or stored.
     */
    private var cachedFilterData: SensorFilterData.Data? = null

    /**
     * Encoded key handed out by getEventKey, computed once when the object initialises.
     */
    @JvmField
    val debugValue: String = StringCipherUtil.encode("")
    @JvmField
    val releaseValue: String = StringCipherUtil.encode("")

    /**
     * Returns true when the event should be dropped: a rule for the event whose day threshold is
     * reached drops it outright if it has no profile lists, or when any one of its profile lists
     * passes against the properties.
     */
    private fun shouldFilter(event: String, properties: JSONObject?): Boolean {
        // Storage is read again on each call while nothing is stored.
        if (cachedFilterData == null) cachedFilterData = MmkvStore.loadFilterData()
        if (cachedFilterData == null) return false
        // Events with no rules, or a rule set with a null map, are never dropped.
        val dataList = cachedFilterData!!.map?.get(event) ?: return false
        for (data in dataList) {
            // A rule with userInitDays 3 is skipped while only 2 days have passed.
            if (MmkvStore.daysSinceStoredTime() >= data.userInitDays) {
                if (data.profileList.isNullOrEmpty()) {
                    return true
                }
                // A null properties object ends the whole check with no drop.
                properties ?: return false
                for (profileList in data.profileList) {
                    // Items with a blank name or an unknown rule are skipped;
                    // any other item must match, and at least one must
                    var pass = false
                    for (profile in profileList) {
                        val name = profile.name
                        val list = profile.list
                        if (name.isBlank()) continue
                        if (properties.has(name)) {
                            // Values are compared as strings, so numbers and booleans are matched
                            // by their text.
                            val value = properties.optString(name, "")
                            when (profile.rule) {
                                // The first rule kind passes when the value is in the item's list,
                                // the second when the value is not blank; a failed condition falls
                                // through to fail the list.
                                StringCipherUtil.encode("") -> if (!list.isNullOrEmpty() && list.contains(value)) {
                                    pass = true
                                    continue
                                }
                                StringCipherUtil.encode("") -> if (value.isNotBlank()) {
                                    pass = true
                                    continue
                                }
                                else -> continue
                            }
                        }
                        pass = false
                        break
                    }
                    if (pass) return true
                }
            }
        }
        return false
    }
    /**
     * Values registered here are attached by the SDK to every later event; a JSONException stops
     * adding further keys, but those already put are still registered.
     */
    fun registerCommonProperties(context: Context) {
        val properties = JSONObject()
        try {
            properties.put(StringCipherUtil.encode(""), GameBusinessSdk.getProductName())
            properties.put(StringCipherUtil.encode(""), DeviceInfo2.getDeviceModel())
            properties.put(
                StringCipherUtil.encode(""),
                RomDetector.getRomVersion()
            )
            properties.put(
                StringCipherUtil.encode(""), DeviceChannelInfo.getChannel(
                    context, GameBusinessSdk.getDefaultChannel()
                )
            )
            properties.put(StringCipherUtil.encode(""), DeviceChannelInfo.getParitySuffix(context))
            properties.put(StringCipherUtil.encode(""), DeviceChannelInfo.getDeviceIdDigit(context))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        SensorsDataAPI.sharedInstance().registerSuperProperties(properties)
    }

    fun track2(event: String, properties: JSONObject?) {
        if (shouldFilter(event, properties)) {
            return
        }
        // A null properties object uses the track overload without properties.
        if (properties == null) {
            SensorsDataAPI.sharedInstance().track(event)
        } else {
            SensorsDataAPI.sharedInstance().track(event, properties)
        }
    }
    fun getEventKey(debug: Boolean): String {
        return if (debug) {
            debugValue
        } else releaseValue
    }

    /**
     * Writes the same values as registerCommonProperties to the user profile, after logging an
     * encoded message.
     */
    fun initProfile(context: Context) {
        GameLogger.log(StringCipherUtil.encode(""))
        val properties = JSONObject()
        try {
            properties.put(StringCipherUtil.encode(""), GameBusinessSdk.getProductName())
            properties.put(StringCipherUtil.encode(""), DeviceInfo2.getDeviceModel())
            properties.put(
                StringCipherUtil.encode(""),
                RomDetector.getRomVersion()
            )
            properties.put(
                StringCipherUtil.encode(""), DeviceChannelInfo.getChannel(
                    context, GameBusinessSdk.getDefaultChannel()
                )
            )
            properties.put(StringCipherUtil.encode(""), DeviceChannelInfo.getParitySuffix(context))
            properties.put(StringCipherUtil.encode(""), DeviceChannelInfo.getDeviceIdDigit(context))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        SensorsDataAPI.sharedInstance().profileSet(properties)
    }
    /**
     * Only app start and screen view events are auto-tracked; any failure is printed and ignored.
     */
    fun enableAutoTrack2() {
        try {
            val eventTypeList = ArrayList<SensorsDataAPI.AutoTrackEventType>()
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START)
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN)
            SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * profileSetOnce keeps a profile value already set, while profileSet overwrites it.
     */
    fun setProfile(properties: JSONObject?, once: Boolean) {
        if (once) {
            SensorsDataAPI.sharedInstance().profileSetOnce(properties)
        } else {
            SensorsDataAPI.sharedInstance().profileSet(properties)
        }
    }

    fun requestFilterData() {
        val json = JSONObject()
        json.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""))
        RequestNetData.requestSensorFilter(json, object : JsonCallback {
            override fun callback(jsonObject: JSONObject) {
                val code = jsonObject.optInt(StringCipherUtil.encode(""))
                // Only a code from 200 to 299 with a non-blank result string is used; any other
                // reply leaves the rules unchanged.
                val success = code in 200..299
                val result = jsonObject.optString(StringCipherUtil.encode(""), "")
                if (!success || result.isBlank()) {
                    return
                }
                try {
                    // The result holds JSON for SensorFilterData; only an inner code of 0 updates
                    // memory and storage, and parse errors are printed and ignored.
                    val data = Gson().fromJson(result, SensorFilterData::class.java)
                    if (data?.code == 0) {
                        cachedFilterData = data.data
                        MmkvStore.saveFilterData(data.data)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
