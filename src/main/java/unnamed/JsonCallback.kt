/*
 * Declares a single-method callback that receives a JSONObject.
 */
package unnamed

import org.json.JSONObject

interface JsonCallback {
    fun callback(jsonObject: JSONObject)
}
