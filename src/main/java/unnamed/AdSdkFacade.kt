/*
 * A stateless singleton whose methods each forward one call to a helper object and return its
 * result unchanged, so any state lives in those helpers.
 */
package unnamed

import android.content.Context
import org.json.JSONObject
import unnamed.AppInfoUtils.getProcessName
import unnamed.DeviceIdProvider2.getOrCreateId
import unnamed.MarkerFileUtils.saveValue
import unnamed.NotificationPermissions.isNotificationEnabled
import unnamed.NotificationPermissions.openNotificationSettings

object AdSdkFacade {

    fun setDeviceId(deviceId: String) {
        saveValue(deviceId)
    }

    /**
     * The result depends only on whether notifications are enabled for the app, as
     * NotificationPermissions decides.
     */
    fun isReady(context: Context): Boolean {
        return isNotificationEnabled(context)
    }

    /**
     * Returns the process name that AppInfoUtils derives from the context.
     */
    fun getDeviceInfo(context: Context): String {
        return getProcessName(context)
    }

    /**
     * Only opens the notification settings.
     */
    fun init(context: Context) {
        openNotificationSettings(context)
    }

    /**
     * Returns the id that DeviceIdProvider2 finds or creates for prdId.
     */
    fun getPrdConfig(context: Context, prdId: String): String {
        return getOrCreateId(context, prdId)
    }

    fun getConfigJson(context: Context): JSONObject {
        return DeviceInfoHelper.buildDeviceInfo(context)
    }

    fun getDeviceJson(): JSONObject {
        return OOAdManager.buildDeviceJson()
    }
}
