package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.AppUtils
import com.yao.guang.base.beans.ali.IAliCallback
import com.yao.guang.base.beans.wx.IWxCallback
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The ad SDK's public facade that TorreRixAdSdk calls: it hands each call on to the SDK's own
 * parts (SdkFacade, LaunchReporter, LaunchGateManager, PrivacyController, ReportHelper, the
 * sign-in modules of ModuleRegistry, the ad config cache).
 */
object OOAdManager {

    private val cacheListeners = CopyOnWriteArrayList<CacheProgressListener>()

    fun initWithConfig(application: Application, config: AdConfig2) {
        SdkFacade.init(application, config)
        LaunchReporter.initialize(application)
    }

    fun initAppFlag(application: Application, disable: Boolean) {
        SdkFacade.getConfig().setEnabledFlag(!disable)
    }

    fun bindAl(activity: Activity) {
        // the SDK keeps no page state of its own while a page is paused
    }

    fun requestData(type: Int, listener: StatusListener?) {
        SdkFacade.reportJson(StringCipherUtil.encode(""), JSONObject().put(StringCipherUtil.encode(""), type))
        listener?.onEvent(true, type, "")
    }

    fun encryptString(prdId: String): String {
        return CryptoHelper.encrypt(prdId)
    }

    fun setWxCallback(callback: IWxCallback) {
        ModuleRegistry.getInstance(WxApi::class.java)?.requestLogin(callback)
    }

    fun getSessionHolder(): SdkSessionHolder? {
        val app = SdkFacade.getApp() ?: return null
        val oaid = ModuleRegistry.getInstance(EnvConfig::class.java)?.oaid
        return SdkSessionHolder(null, null, null, oaid, null, SdkFacade.getDeviceId(app))
    }

    fun getMustangUserNum(): Int {
        return if (AdConfigCache.loadShowStatisticsCached()?.userMustang == true) 1 else 0
    }

    fun isInitialized(): Boolean {
        return SdkFacade.isInitialized()
    }

    fun signBody(data: String): String {
        val body = JSONObject(data)
        RequestSigner.sign(body)
        return body.toString()
    }

    fun reportFour(posId: String, posName: String, sourceId: String, placeId: String) {
        ReportHelper.reportFourStrings(posId, posName, sourceId, placeId)
    }

    fun addCallback(resultCode: Int, handler: EventHandler) {
        // the account answer the SDK synced last; before any answer, an empty one with the asked code
        handler.handle(ConfigSyncManager.getInstance().settings ?: AdInfo4().apply { code = resultCode })
    }

    fun logMessage(code: Int, value: String) {
        ReportHelper.reportErrorCode(code, value)
    }

    fun getErrorCode(): Int {
        return ModuleRegistry.getInstance(EnvConfig::class.java)?.sdkVersionCode ?: 0
    }

    fun startService() {
        LaunchGateManager.getInstance().reset(false)
    }

    fun getDefaultString(): String {
        return LaunchReporter.getDefaultString()
    }

    fun aliLoginSimple(activity: Activity, callback: IAliCallback) {
        val ali = ModuleRegistry.getInstance(AliPayApi::class.java)
        if (ali == null) {
            callback.onLoginFailure(StringCipherUtil.encode(""))
        } else {
            ali.authorize(activity, true, callback)
        }
    }

    fun addCacheListener(owner: LifecycleOwner?, listener: CacheProgressListener) {
        cacheListeners.add(listener)
        owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                cacheListeners.remove(listener)
            }
        })
    }

    fun isInstalled(digest: String): Boolean {
        return AppUtils.getAppSignaturesSHA1().any { CryptoHelper.digest(it) == digest }
    }

    fun isMainProcessCheck(context: Context): Boolean {
        return context.packageName == AppInfoUtils.getProcessName(context)
    }

    fun isStatusOk(): Boolean {
        return LaunchGateManager.getInstance().isShown
    }

    fun showTl(activity: Activity, callback: AdCallback3) {
        LaunchGateManager.getInstance().requestAction(callback)
    }

    fun buildDeviceJson(): JSONObject {
        return DeviceInfoHelper.buildDeviceInfo(SdkFacade.getApp())
    }

    fun bindActivity(activity: Activity, listener: StateListener) {
        PrivacyController.getInstance().ensurePrivacyConsent(activity, listener)
    }

    fun buildReportJson(context: Context): String {
        return AdSdkFacade.getDeviceInfo(context)
    }
}
