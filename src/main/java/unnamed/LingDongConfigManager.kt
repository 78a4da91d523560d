/*
 * Keeps module style configs, parameter configs and the user's new-day count in memory, filling
 * them from a stored JSON snapshot or a network request. loadConfig is the entry point: it
 * restores the snapshot from BallStateStore when the style list is empty, then either uses that
 * data if the last request was under an hour ago or calls requestConfigFromNet. A successful
 * response is parsed with Gson, saved back to BallStateStore as the next snapshot and copied into
 * the fields. findStyle and the getters read the fields, so they return defaults until a load
 * fills them.
 */
package unnamed

import android.util.Log
import com.google.gson.Gson
import com.valmefen.dong.LingDongSdk
import com.valmefen.dong.data.LingDongData
import com.valmefen.dong.data.LingDongParamConfigData
import com.valmefen.dong.data.LingDongStyleData
import com.relax.game.data.net.RequestNetData
import org.json.JSONObject

object LingDongConfigManager {

    /**
     * Starts at 0, which both load paths treat as a first day for the timestamp record.
     */
    private var userNewDays: Int = 0
    /**
     * An empty list means nothing is loaded yet, so loadConfig restores the snapshot and treats
     * the cache as invalid.
     */
    private var moduleStyleConfigList: List<LingDongStyleData> = mutableListOf()
    private var paramConfigMap: HashMap<String, LingDongParamConfigData> = hashMapOf()

    private fun requestConfigFromNet(callback: () -> Unit) {
        // When no request is allowed, the callback runs at once with whatever the fields already
        // hold.
        val flag: Boolean = LingDongSdk.canRequest()
        if (flag) {
            try {
                Log.e(StringCipherUtil.encode(""), StringCipherUtil.encode(""))
                // The time is saved before sending, so the one-hour window counts from the attempt
                // even if the response is not a success.
                saveLastRequestTime(System.currentTimeMillis())
                val jsonObject = JSONObject()
                jsonObject.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""))
                RequestNetData.requestConfig(jsonObject, object : JsonCallback {
                    override fun callback(json: JSONObject) {
                        val code = json.optInt(StringCipherUtil.encode(""))
                        // Codes 200 through 299 count as success; for example, 204 passes and 300
                        // does not. Other codes skip parsing but still reach the timestamp check
                        // and the callback.
                        val isSuccess = code in 200..299
                        val data = json.optString(StringCipherUtil.encode(""), "")
                        if (isSuccess) {
                            if (data.isNotBlank()) {
                                val temp = Gson().fromJson(data, LingDongData::class.java)
                                // 保存user_data
                                temp?.let { BallStateStore.setUserData(Gson().toJson(it)) }
                                if (temp?.data != null) {
                                    temp.data?.let {
                                        // A null list or map in the response leaves the previous
                                        // value in place, while userNewDays is always overwritten.
                                        if (it.moduleStyleConfigList != null) {
                                            moduleStyleConfigList = it.moduleStyleConfigList!!
                                        }
                                        if (it.paramConfigMap != null) {
                                            paramConfigMap = it.paramConfigMap!!
                                        }
                                        userNewDays = it.userNewDays
                                    }
                                }
                            }
                        }
                        // 首日则保存当前时间戳
                        if (userNewDays <= 1) {
                            BallStateStore.setTimeRecord(System.currentTimeMillis())
                        }
                        // The callback runs inside the response handler, after the fields are
                        // updated.
                        callback()
                        Log.e(StringCipherUtil.encode(""), StringCipherUtil.encode("") + data)
                    }
                })
            } catch (e: Exception) {
                Log.e(StringCipherUtil.encode(""), StringCipherUtil.encode("") + e.message)
                e.printStackTrace()

            }
        } else {
            Log.e(StringCipherUtil.encode(""), StringCipherUtil.encode(""))
            callback.invoke()
        }
    }

    /**
     * 保存最后一次请求的时间戳（毫秒）
     */
    private fun saveLastRequestTime(timestamp: Long) {
        BallStateStore.setLastTime(timestamp)
    }

    /**
     * 检查缓存是否已过期（超过1小时）
     */
    private fun isCacheExpired(): Boolean {
        val lastTime = getLastRequestTime()
        val currentTime = System.currentTimeMillis()
        // With 3600000 ms as one hour, a request at t is still fresh at t + 3599999 and expired
        // from t + 3600000 on.
        return currentTime - lastTime >= 3600000
    }

    /**
     * 获取最后一次请求的时间戳
     */
    private fun getLastRequestTime(): Long {
        return BallStateStore.getLastTime()
    }

    fun loadConfig(callback: () -> Unit) {
        // 首先尝试从本地取user_data
        if (moduleStyleConfigList.isEmpty()) {
            // The snapshot is read only while the style list is empty, so once the list is filled
            // it is not read again.
            var lastUserData = BallStateStore.getTextOrEmpty()
            val temp = Gson().fromJson(lastUserData, LingDongData::class.java)
            // The null-safe check covers both a null parse result and a snapshot without a data
            // part.
            if (temp?.data != null) {
                temp.data?.let {
                    if (it.moduleStyleConfigList != null) {
                        moduleStyleConfigList = it.moduleStyleConfigList!!
                    }
                    if (it.paramConfigMap != null) {
                        paramConfigMap = it.paramConfigMap!!
                    }
                    userNewDays = it.userNewDays
                }
            }
        }
        // 判断缓存是否有效
        val hasValidCache =
            moduleStyleConfigList.isNotEmpty() && !isCacheExpired()

        // The cached path applies the same first-day rule as the network path before calling back.
        if (hasValidCache) {
            // 使用缓存数据
            Log.e(StringCipherUtil.encode(""), StringCipherUtil.encode(""))
            // 首日则保存当前时间戳
            if (userNewDays <= 1) {
                BallStateStore.setTimeRecord(System.currentTimeMillis())
            }
            callback.invoke()
        } else {
            // 请求网络数据
            requestConfigFromNet(callback)
        }
    }

    fun findStyle(type: String, series: String): LingDongStyleData? {
        // Linear scan that returns the first entry matching both type and series, so list order
        // decides among duplicates; it returns null when nothing matches.
        for (styleData in moduleStyleConfigList) {
            if (styleData.moduleType == type && styleData.prdSeries == series) {
                return styleData
            }
        }
        return null
    }

    fun getUserNewDays(): Int {
        return userNewDays
    }
    fun getParamConfigMap(): HashMap<String, LingDongParamConfigData> {
        // Returns the field itself, which a later load replaces with a new map instead of changing
        // the old one.
        return paramConfigMap
    }
}
