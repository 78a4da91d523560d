package unnamed

import android.content.Context
import org.json.JSONObject

object AdSdkFacade {

    fun setDeviceId(deviceId: String) {
        saveValue(deviceId)
    }

    fun isReady(context: Context): Boolean {
        return isNotificationEnabled(context)
    }

    fun getDeviceInfo(context: Context): String {
        return getProcessName(context)
    }

    fun init(context: Context) {
        openNotificationSettings(context)
    }

    fun getPrdConfig(context: Context, prdId: String): String {
        return getOrCreateId(context, prdId)
    }

    fun getConfigJson(context: Context): JSONObject {
        return NetSeverUtils.buildDeviceInfo(context)
    }

    fun getDeviceJson(): JSONObject {
        return SdkFacade.buildDeviceJson()
    }
}
