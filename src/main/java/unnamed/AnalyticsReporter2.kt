/*
 * Builds JSON payloads from its arguments and hands them to SensorsTracker. Event and status
 * reports go through track2 under an encoded event name. The first-tab report is written once as a
 * user profile property, gated by the new-user flag in LocalDataManager.
 */
package unnamed

import com.obraren.game.commongamenew.data.LocalDataManager
import org.json.JSONObject

object AnalyticsReporter2 {



    fun reportEvent(
        name: String,
        style: String? = null,
        state: String,
     ) {
        val jsonObject = JSONObject()
        jsonObject.put(StringCipherUtil.encode(""), name)
        // Style is optional; when it is null, its field is left out of the payload.
        style?.let {
            jsonObject.put(StringCipherUtil.encode(""), style)
        }
        jsonObject.put(StringCipherUtil.encode(""), state)
        SensorsTracker.track2(StringCipherUtil.encode(""), jsonObject)

    }

    fun reportFirstTab(tab: String) {
        val localDataManager: LocalDataManager = LocalDataManager
        // The flag is cleared before sending, so only the first call for a new user sets the
        // profile and later calls do nothing.
        if (localDataManager.getNewUserState()) {
            localDataManager.setNewUserState(false)
            val jsonObject = JSONObject()
            jsonObject.put(StringCipherUtil.encode(""), tab)
            SensorsTracker.setProfile(jsonObject, true)
      }

    }



    fun reportStatus(status: String, content: String, time: String? = null) {
        val jsonObject = JSONObject()
        jsonObject.put(StringCipherUtil.encode(""), status)
        jsonObject.put(StringCipherUtil.encode(""), content)
        // Time is added only when given.
        time?.let {
            jsonObject.put(StringCipherUtil.encode(""), time)
        }
        SensorsTracker.track2(StringCipherUtil.encode(""), jsonObject)
    }

}
