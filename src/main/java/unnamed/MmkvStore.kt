package unnamed

import com.google.gson.Gson
import com.relax.game.business.data.SensorFilterData
import org.json.JSONArray

/**
 * Keeps the Sensors event filter that the server last sent, and when the user first used the app
 * (both in one stored entry: the first-use time, then the filter as JSON).
 */
object MmkvStore {

    private const val DAY_MS = 24L * 60 * 60 * 1000

    private fun store() = PrefsStore2(SdkFacade.getApp(), StringCipherUtil.encode(""))

    private fun load(): JSONArray {
        val text = store().getString(StringCipherUtil.encode(""))
        if (!text.isNullOrEmpty()) {
            try {
                return JSONArray(text)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return JSONArray().put(System.currentTimeMillis()).also { save(it) }
    }

    private fun save(entry: JSONArray) {
        store().putString(StringCipherUtil.encode(""), entry.toString())
    }

    fun loadFilterData(): SensorFilterData.Data? {
        val json = load().optString(1, "")
        if (json.isEmpty()) return null
        return try {
            Gson().fromJson(json, SensorFilterData.Data::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun saveFilterData(data: SensorFilterData.Data?) {
        val entry = load()
        entry.put(1, if (data == null) "" else Gson().toJson(data))
        save(entry)
    }

    /** Whole days since the app was first used here. */
    fun daysSinceStoredTime(): Int {
        val first = load().optLong(0, System.currentTimeMillis())
        return ((System.currentTimeMillis() - first) / DAY_MS).toInt()
    }
}
