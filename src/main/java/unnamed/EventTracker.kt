package unnamed

import org.json.JSONObject

object EventTracker {
    /**
     * 发送通用事件
     */
    private fun sendEvent(event: String, jsonObject: JSONObject) {
        SensorsTracker.track2(event, jsonObject)
    }
    /**
     *
     * @param name String 元素名称
     * @param style String 元素样式
     * @param state String 状态
     */
    fun trackElement(name: String, style: String? = null, state: String) {
        val json = JSONObject()
        json.put(StringDecoder.decode(""), name)
        style?.let { json.put(StringDecoder.decode(""), it) }
        json.put(StringDecoder.decode(""), state)
        sendEvent(StringDecoder.decode(""), json)
    }
    /**
     * @param status String 状态
     */
    fun trackStatus(status: String, content: String,time:String?=null,style:String?=null) {
        val json = JSONObject()
        json.put(StringDecoder.decode(""), status)
        json.put(StringDecoder.decode(""), content)
        json.put(StringDecoder.decode(""), style)
        time?.let { json.put(StringDecoder.decode(""), it) }
        sendEvent(StringDecoder.decode(""), json)
    }
}
