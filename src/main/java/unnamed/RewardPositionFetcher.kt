/*
 * Fetches a product's configured reward-video ad position list on a background thread and caches
 * it in the SceneAdExt_SP store. queryPositionList posts the work through MainThreadPoster.
 * requestPositionList builds the URL with DeviceInfoHelper.buildSignature, sends a GET, runs the
 * body through Convert.decode and stores the data array under ext_reward_video_ad_position_array.
 * Failures are only logged, and nothing is returned to the caller.
 */
package unnamed

import com.yao.guang.convert.Convert
import unnamed.LogHelper.logInfo
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

object RewardPositionFetcher {

    /**
     * 向后台请求对应激励视频广告列表
     * @param prdId 产品ID
     */
    fun queryPositionList(prdId: String, isNewProduct: Boolean) {
        // Returns at once; the list shows up only later in the preference store, so callers must
        // read it from there.
        MainThreadPoster.postBackground { requestPositionList(prdId, isNewProduct) }
    }

    /**
     * 执行请求
     */
    private fun requestPositionList(prdId: String, isNewProduct: Boolean) {
        // New products send prdType 1, and all others send 2.
        val prdType = if (isNewProduct) "1" else "2"
        try {
            val url = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getAuthState(), "commerce_adp_assist_service",
                "/extra/riskQueryPrdAndTypeList?prdId=${prdId}&positionType=6&prdType=${prdType}")
            val gsonUrl = URL(url)
            with(gsonUrl.openConnection() as HttpURLConnection) {

                requestMethod = "GET"
                setRequestProperty("Content-Type", "application/json")
                connectTimeout = 5000
                readTimeout = 10000
                connect()
                // Any status other than 200 is logged and ends the request with nothing stored.
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    logInfo("ext", "request url:\n$gsonUrl code:$responseCode")
                    return
                } else {
                    // readLine strips line breaks, so a body with several lines is joined with no
                    // separators before it is decoded.
                    var resData = BufferedReader(InputStreamReader(inputStream)).use { reader ->
                        StringBuilder().run {
                            var line: String?
                            while ((reader.readLine().also { line = it }) != null) {
                                this.append(line)
                            }
                            this.toString()
                        }
                    }
                    // The raw body must pass through Convert.decode before it can be parsed as
                    // JSON.
                    resData = Convert.decode(resData)

                    logInfo("ext", "request url:\n$gsonUrl response:$resData")
                    val obj = JSONObject(resData)
                    val array = obj.optJSONArray("data")
                    // A missing or empty data array leaves any earlier stored list in place.
                    if (array != null && array.length() > 0) {
                        logInfo("ext", "产品ID：$prdId 后台配置的激励视频广告位ID列表：$array")
                        with(PrefsStore2(SdkFacade.getApp(), "SceneAdExt_SP")) {
                            putString("ext_reward_video_ad_position_array", array.toString())
                        }
                    }
                }
                disconnect()
            }
        } catch (e: Exception) {
            logInfo("ext", "queryPrdAndTypeList fail ${e.localizedMessage}")
        }
    }
}
