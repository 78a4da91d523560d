/*
 * Declares a contract for pushing JSON updates to a source and registering or removing nullable
 * observers.
 */
package unnamed

import org.json.JSONObject

interface JsonDataSource {
    open fun update(data: JSONObject)

    open fun addObserver(observer: ResultCallback11?)

    open fun removeObserver(observer: ResultCallback11?)
}
