/*
 * Contract for a tab page: its name, selected and unselected icon values, callback wiring, JSON
 * data handling and reload.
 */
package unnamed

import org.json.JSONObject

interface TabModule {

    fun getTabName(): String

    fun getTabSelectIcon(): Int

    fun getTabUnSelectIcon(): Int

    fun onSetCallback(callback: EventSink2)

    fun analysisDataEvent(data: JSONObject): String

    fun onSendData(data: JSONObject)

    fun reload()


    fun getStringOrEmpty(data: JSONObject): String {
        return data.getString(StringCipherUtil.encode("")) ?: ""
    }
}
