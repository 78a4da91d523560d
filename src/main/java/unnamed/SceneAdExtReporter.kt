package unnamed

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.NetworkUtils
import org.json.JSONObject

class SceneAdExtReporter(context: Context) : ApiClient(context) {
    val context: Context = context

    fun reportSceneAdExt(
        forceReport: Boolean,
        shumenJson: String?,
        rejectPersonalizedAd: Boolean,
        isUserConfirm: Boolean?,
        reportRewardVideoListUsage: Boolean,
        reportRewardVideoPlayStatus: Boolean,
        responseListener: Callbacks.ResponseListener<JSONObject>?,
        errorListener: Callbacks.ErrorListener?
    ) {
        val paramsJson = JSONObject()
        val prefs = PrefsStore2(context, "SceneAdExt_SP")
        try {
            if (rejectPersonalizedAd) {
                paramsJson.put("00000", "1")
            }

            var preShumenJson = prefs.getString("ext_shumeng_json")
            if (!TextUtils.isEmpty(shumenJson)) {
                if (forceReport || TextUtils.isEmpty(preShumenJson)) {
                    preShumenJson = null
                }
            }
            if (preShumenJson != shumenJson) {
                paramsJson.put("11001", shumenJson)
                prefs.putString("ext_shumeng_json", shumenJson)
            }


            if (null != isUserConfirm) {
                paramsJson.put(
                    "11002",
                    if (isUserConfirm) "1" else "0"
                )
            }

            val isPreRoot: Boolean = prefs.getBoolean("ext_is_root")
            val isCurRoot: Boolean = DeviceStateChecker.isRooted()
            if (forceReport || isPreRoot != isCurRoot) {
                paramsJson.put("11003", if (isCurRoot) "1" else "0")
                prefs.putBoolean("ext_is_root", isCurRoot)
            }

            val isPreAcc: Boolean = prefs.getBoolean("ext_is_accessibility_enabled")
            val isCurAcc: Boolean = DeviceStateChecker.isAccessibilityServiceEnabled(context)
            if (forceReport || isPreAcc != isCurAcc) {
                paramsJson.put("11004", if (isCurAcc) "1" else "0")
                prefs.putBoolean("ext_is_accessibility_enabled", isCurAcc)
            }

            val isPreUsb: Boolean = prefs.getBoolean("ext_is_usb_debug_setting")
            val isCurUsb: Boolean = DeviceStateChecker.isUsbDebugEnabled(context)
            if (forceReport || isPreUsb != isCurUsb) {
                paramsJson.put("11005", if (isCurUsb) "1" else "0")
                prefs.putBoolean("ext_is_usb_debug_setting", isCurUsb)
            }

            val isPreSim: Boolean = prefs.getBoolean("ext_is_sim_card_ready")
            val isCurSim: Boolean = DeviceStateChecker.isSimCardReady()
            if (forceReport || isPreSim != isCurSim) {
                paramsJson.put("11006", if (isCurSim) "1" else "0")
                prefs.putBoolean("ext_is_sim_card_ready", isCurSim)
            }

            val isPreXpo: Boolean = prefs.getBoolean("ext_is_xposed_exist")
            val isCurXpo: Boolean = DeviceStateChecker.isXposedExists()
            if (forceReport || isPreXpo != isCurXpo) {
                paramsJson.put("11007", if (isCurXpo) "1" else "0")
                prefs.putBoolean("ext_is_xposed_exist", isCurXpo)
            }
            val isPreWifi: Boolean = prefs.getBoolean("ext_is_wifi")
            val isCurWifi: Boolean = NetworkUtils.isWifiConnected()
            if (forceReport || isPreWifi != isCurWifi) {
                paramsJson.put("11008", if (isCurWifi) "1" else "0")
                prefs.putBoolean("ext_is_wifi", isCurWifi)
            }

            val isPreVpn: Boolean = prefs.getBoolean("ext_is_vpn_connected")
            val isCurVpn: Boolean = DeviceStateChecker.isVpnConnected(context)
            if (forceReport || isPreVpn != isCurVpn) {
                paramsJson.put("11020", if (isCurVpn) "1" else "0")
                prefs.putBoolean("ext_is_vpn_connected", isCurVpn)
            }

            if (reportRewardVideoListUsage) {
                paramsJson.put("11023", "1")
            }

            if (forceReport || reportRewardVideoPlayStatus) {
                paramsJson.put("11024", if (!DeviceStateChecker.isStickyExtraOneOrTwo(context)) "0" else "1")
            }

            if (forceReport) {
                paramsJson.put("11010", NetworkUtils.getNetworkOperatorName())
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        LogHelper.logInfo("ext", "\u63a5\u53e3\u4f20\u53c2\uff1a" + paramsJson)

        val appConfig: EnvConfig? = ModuleRegistry.getInstance<EnvConfig>(
            EnvConfig::class.java
        )
        val baseUrl: String
        if (null != appConfig && appConfig.mode == 0) {
            baseUrl = "http://test-server.example/"
        } else {
            baseUrl = "https://prod-server.example/"
        }

        val storagePath = "publish_indicator_collect_service"
        val functionPath = "/api/indicator/collect/uploadIndicator"
        val signUrl: String = DeviceInfoHelper.buildSignature(baseUrl, storagePath, functionPath)

        val request = ApiRequest2
            .newBuilder(SdkFacade.getApp())
            .setUrl(signUrl)
            .setParams(paramsJson)
            .setListener(responseListener)
            .setErrorListener(errorListener)
            .setRetryCount(1)
            .build2()
        request.sendAsync()
    }

    override fun getBaseUrl(): String? {
        return null
    }
}
