// Stand-in for the maker's network SDK call com.relax.game.data.net.RequestNetData, which no registry serves.
package com.relax.game.data.net

import org.json.JSONObject
import unnamed.JsonCallback

/** The maker's server requests. The server is not reachable from here, so no request answers. */
object RequestNetData {

    fun requestSensorFilter(params: JSONObject, callback: JsonCallback) {
    }
}
