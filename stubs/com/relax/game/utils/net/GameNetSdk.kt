// Stand-in for the maker's game network SDK (com.relax.game.utils.net.GameNetSdk), which no registry serves.
package com.relax.game.utils.net

import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/** Holds the network settings that the app configures (UrlRouter.configure) and posts JSON requests. */
object GameNetSdk {

    private var params = Params()

    fun setParams(params: Params) {
        this.params = params
    }

    /**
     * Posts [body] as JSON to [url] on the calling thread and hands the answer to [callback]:
     * onSuccess with the status and body when the server answered, onFailure when it could not be reached.
     */
    fun request(url: String, body: JSONObject, callback: NetCallback) {
        val response = try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            val status = connection.responseCode
            val stream = if (status in 200..299) connection.inputStream else connection.errorStream
            NetResponse(status, stream?.bufferedReader()?.use { it.readText() } ?: "")
        } catch (e: Exception) {
            callback.onFailure(NetResponse(-1, e.toString()))
            return
        }
        callback.onSuccess(response)
    }

    interface NetCallback {
        fun onFailure(response: NetResponse)
        fun onSuccess(response: NetResponse)
    }

    class NetResponse(private val statusCode: Int, private val body: String) {
        fun statusCode(): Int = statusCode
        fun body(): String = body
    }

    /** Whether the SDK's debug logging is on (Params.setLogEnabled). */
    fun isDebug(): Boolean = params.logEnabled

    class Params {
        internal var logEnabled = false
        private var enabled = false

        fun setLogEnabled(logEnabled: Boolean): Params {
            this.logEnabled = logEnabled
            return this
        }

        fun setEnabled(enabled: Boolean): Params {
            this.enabled = enabled
            return this
        }
    }
}
