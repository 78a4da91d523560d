// Stand-in for com.relax.game.data.net.RequestNetData, the maker's game server client, which no registry serves.
// No server is asked: a reward request is answered here, as the server would, by adding a random reward to the
// running total of this process and answering both; the Alipay state answers "not bound"; the sensor filter
// request is not answered. The page requests (request, postReq, register, requestConfig, the video record) are posted to the
// app's server at UrlRouter's base URL and answered with its status and body; with no server, with its failure.
package com.relax.game.data.net

import android.os.Handler
import android.os.Looper
import com.relax.game.data.bean.AlipayStateResponse
import com.relax.game.utils.net.GameNetSdk
import org.json.JSONObject
import unnamed.DataCallback
import unnamed.JsonCallback
import unnamed.StringCipherUtil
import unnamed.UrlRouter
import kotlin.concurrent.thread
import kotlin.random.Random

class RequestNetData {

    companion object {

        /** The points given so far, in 1/10000 yuan. */
        private var totalPoint = 0f

        /** Answers [request] with the reward it gives: the points added (optionPoint) and the new total (point). */
        fun requestData(request: JSONObject, callback: JsonCallback) {
            val added = synchronized(this) {
                val points = Random.nextInt(100, 3001).toFloat()
                totalPoint += points
                points
            }
            val integral = JSONObject().put("point", totalPoint.toDouble()).put("optionPoint", added.toDouble())
            val answer = JSONObject().put("data", JSONObject().put("integral", integral))
            callback.callback(JSONObject().put(StringCipherUtil.encode(""), answer.toString()))
        }

        fun getAlipayState(callback: DataCallback) {
            callback.callback(AlipayStateResponse(AlipayStateResponse.Data(false)))
        }

        fun requestSensorFilter(params: JSONObject, callback: JsonCallback) {
        }

        /** Posts [request] to the game server. */
        fun postReq(request: JSONObject, callback: JsonCallback) = post(request, callback)

        /** Posts a page request ([params] names the call and holds its data). */
        fun request(params: JSONObject, callback: JsonCallback) = post(params, callback)

        /** Posts the user's watched-video record. */
        fun addUserWatchVideoRecordNotShowLoading(params: JSONObject, callback: JsonCallback) = post(params, callback)

        /** Posts a request for a module's remote configuration. */
        fun requestConfig(params: JSONObject, callback: JsonCallback) = post(params, callback)

        /** Registers the account that a social login returned. */
        fun register(unionid: String?, name: String?, openid: String?, gender: String?, iconurl: String?, callback: JsonCallback) {
            val params = JSONObject()
            params.put(StringCipherUtil.encode(""), unionid)
            params.put(StringCipherUtil.encode(""), name)
            params.put(StringCipherUtil.encode(""), openid)
            params.put(StringCipherUtil.encode(""), gender)
            params.put(StringCipherUtil.encode(""), iconurl)
            post(params, callback)
        }

        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        /**
         * Posts [params] to the server off the main thread and hands the answer to [callback] on the main thread:
         * the HTTP status as the code and the body as the data, or code -1 and the failure when there is no answer.
         */
        private fun post(params: JSONObject, callback: JsonCallback) {
            val url = UrlRouter.baseUrl
            thread {
                val answer = JSONObject()
                GameNetSdk.request(url, params, object : GameNetSdk.NetCallback {
                    override fun onFailure(response: GameNetSdk.NetResponse) {
                        answer.put(StringCipherUtil.encode(""), -1)
                        answer.put(StringCipherUtil.encode(""), response.body())
                    }

                    override fun onSuccess(response: GameNetSdk.NetResponse) {
                        answer.put(StringCipherUtil.encode(""), response.statusCode())
                        answer.put(StringCipherUtil.encode(""), response.body())
                    }
                })
                mainHandler.post { callback.callback(answer) }
            }
        }
    }
}
