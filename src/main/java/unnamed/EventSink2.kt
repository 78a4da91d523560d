/*
 * Wraps an event name in a one-field JSON object; implementers send per-tab JSON data.
 */
package unnamed

import org.json.JSONObject

interface EventSink2 {
  fun createEventJson(event: String): JSONObject {
    return JSONObject().apply {
      put(StringCipherUtil.cipher(""), event)
    }
  }

  fun sendTabData(tabName: String, data: JSONObject)
}
