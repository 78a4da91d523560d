// Stand-in for com.relax.game.data.net.RequestNetData, the maker's game server client, which no registry serves.
// No server is asked: a reward request is answered here, as the server would, by adding a random reward to the
// running total of this process and answering both; the Alipay state answers "not bound"; the sensor filter
// request is not answered; any other post (postReq) is answered empty.
package com.relax.game.data.net

import com.relax.game.data.bean.AlipayStateResponse
import org.json.JSONObject
import unnamed.DataCallback
import unnamed.JsonCallback
import unnamed.StringCipherUtil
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

        /** Posts [request] to the game server: there is none here, so the answer is empty (no code, no data). */
        fun postReq(request: JSONObject, callback: JsonCallback) {
            callback.callback(JSONObject())
        }
    }
}
