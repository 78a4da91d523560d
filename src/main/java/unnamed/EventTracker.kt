/*
 * Builds JSON payloads for element and status events and passes each one to SensorsTracker.track2
 * through one private helper. Every key and event name comes from StringCipherUtil.decode.
 */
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
        json.put(StringCipherUtil.decode(""), name)
        // The style key is written only when style is non-null.
        style?.let { json.put(StringCipherUtil.decode(""), it) }
        json.put(StringCipherUtil.decode(""), state)
        sendEvent(StringCipherUtil.decode(""), json)
    }
    /**
     * @param status String 状态
     */
    fun trackStatus(status: String, content: String,time:String?=null,style:String?=null) {
        val json = JSONObject()
        json.put(StringCipherUtil.decode(""), status)
        json.put(StringCipherUtil.decode(""), content)
        // Style is put even when it is null; with org.json, putting a null value removes that key
        // instead of storing it.
        json.put(StringCipherUtil.decode(""), style)
        // Time is added only when given.
        time?.let { json.put(StringCipherUtil.decode(""), it) }
        sendEvent(StringCipherUtil.decode(""), json)
    }
}
