/*
 * Static entry points that each forward their argument to exactly one call on SdkFacade or
 * DeviceInfoReporter, with no logic of their own. The effect is the callee's, whatever the method
 * name suggests.
 */
package unnamed

import android.app.Activity
import android.content.Context
import org.json.JSONObject

object SdkBridge {
    /**
     * Serializes the JSON to a string and passes it to SdkFacade.showDialog.
     */
    fun setConfig(context: Context, json: JSONObject) {
        SdkFacade.showDialog(context, json.toString())
    }

    fun attachActivity(activity: Activity) {
        SdkFacade.handleActivityResume(activity)
    }

    fun initContext(context: Context) {
        DeviceInfoReporter.reportInfoWithOverride(context)
    }

    /**
     * Shows the pay dialog for the given activity through SdkFacade.
     */
    fun detachActivity(activity: Activity) {
        SdkFacade.showPayDialog(activity)
    }

    fun startSdk(context: Context) {
        DeviceInfoReporter.reportPreferredInfo(context)
    }

    fun stopSdk(context: Context) {
        DeviceInfoReporter.reportBaseInfo(context)
    }

    fun initCore(context: Context) {
        DeviceInfoReporter.reportMinimalInfo(context)
    }
}
