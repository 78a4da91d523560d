package unnamed

import org.json.JSONObject

/**
 * 回调接口：接收 JSON 数据
 */
interface ResultCallback11 {
    fun onResult(data: JSONObject)
}
