/*
 * Wraps static SDK entry points, mostly OOAdManager plus SdkBridge and LaunchReporter, behind one
 * lazily created singleton so callers pass plain Kotlin lambdas instead of SDK listener
 * interfaces. Startup runs through init or initWithPrivacy; both turn an AppConfig4 into an
 * AdConfig2 via buildConfig and, as a side effect, keep the config's handler and debug flag in
 * this object. Most other methods forward one call and adapt the result, wrapping listeners so
 * lambdas get simplified values and replacing null or invalid SDK results with empty strings, null
 * or a fixed error code. The only state held here is the view factory, the debug flag and an
 * optional status listener.
 */
package com.ju.lang.ad

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ju.lang.ad.constants.TorreRixAdSource
import com.ju.lang.ad.constants.TorreRixAgreementState
import com.yao.guang.base.beans.UserInfo
import com.yao.guang.base.beans.ali.AliLoginResult
import com.yao.guang.base.beans.ali.IAliCallback
import com.yao.guang.base.beans.wx.IWxCallback
import com.yao.guang.base.beans.wx.WxLoginResult
import org.json.JSONObject
import unnamed.AdCacheReader
import unnamed.AdCallback3
import unnamed.AdConfig2
import unnamed.AdInfo4
import unnamed.AdStatusListener
import unnamed.AdViewFactory2
import unnamed.AdViewFactoryImpl
import unnamed.AppConfig4
import unnamed.CryptoHelper
import unnamed.DeviceIds
import unnamed.EventHandler
import unnamed.LaunchReporter
import unnamed.MaterialAccountInfo
import unnamed.OOAdManager
import unnamed.OrderPaymentApi
import unnamed.CacheProgressListener as ProgressListener
import unnamed.SdkBridge
import unnamed.StateListener
import unnamed.StatusListener
import unnamed.StringCipherUtil

class TorreRixAdSdk {

    /**
     * The instance is created on first access under a lock, so concurrent first calls still get
     * one object; lazyInstance, getLazyInstance and getInstance all return that same object.
     */
    companion object {
        // 单例实例
        val instance: TorreRixAdSdk by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TorreRixAdSdk()
        }
        // callers reach the single instance under these names too
        val lazyInstance: TorreRixAdSdk get() = instance
        /**
         * The JvmName renames avoid a JVM signature clash: the properties instance and
         * lazyInstance already compile to getInstance() and getLazyInstance() getters, so Java
         * callers see these two functions as instanceOf() and lazyInstanceOf().
         */
        @JvmName("lazyInstanceOf") fun getLazyInstance() = instance
        @JvmName("instanceOf") fun getInstance() = instance
    }

    /**
     * 空回调实现
     */
    private object NoOpCallback : StatusListener {
        /**
         * Passed by initWithPrivacy so LaunchReporter has a listener; every flag, code and message
         * it reports on that startup path is dropped.
         */
        override fun onEvent(flag: Boolean, code: Int, message: String?) {
            // 空实现，不做任何操作
        }
    }

    /**
     * Set from params.handler by buildConfig and overwritten on each init or initWithPrivacy call,
     * even with null; getStore falls back to a default instance while it is null.
     */
    private var store: AdViewFactory2? = null

    // 调试模式标志
    private var debugEnabled: Boolean = false

    /**
     * Called by both init paths; besides building the SDK config it records the handler and debug
     * flag, so isDebugEnabled returns false and getStore uses its default until one of them has
     * run. Each builder value comes from params except skip-cache, which is always false here.
     */
    private fun buildConfig(params: AppConfig4): AdConfig2 {
        this.store = params.handler
        this.debugEnabled = params.debugMode

        return AdConfig2.builder()
            .setRetryCount(params.retryCount)
            .setDebugMode(params.debugMode)
            .setUserAgent(params.userAgent)
            .setCookie(params.cookie)
            .setHost(params.host)
            .setPath(params.path)
            .setToken(params.token)
            .setDeviceId(params.deviceId)
            .setBundleId(params.appVersion)
            .setChannel(params.channel)
            .setRegion(params.region)
            .setLocale(params.locale)
            .setBrand(params.brand)
            .setModel(params.model)
            .setOsVersion(params.osVersion)
            .setWidth(params.width)
            .setHeight(params.height)
            .setLanguage(params.language)
            .setCountry(params.country)
            .setNetworkType(params.networkType)
            .setCarrier(params.carrier)
            .setSessionId(params.sessionId)
            .setReferrer(params.referrer)
            .setOrigin(params.origin)
            .setAdvertisingId(params.advertisingId)
            .setPushToken(params.pushToken)
            .setTitle(params.title)
            .setSubtitle(params.subtitle)
            .setDeviceIdCopy(params.deviceId)
            .setTag(params.tag)
            .setCategory(params.category)
            .setCacheEnabled(params.cacheEnabled)
            .setServiceName(params.nickname)
            .setEmail(params.email)
            .setBlockedHosts(params.blockedHosts)
            .setVerbose(params.verbose)
            .setSecure(params.secure)
            .setProxy(params.proxy)
            .setUserId(params.userId)
            .setSdkName(params.sdkName)
            .setEndpoint(params.endpoint)
            .setEnvironment(params.environment)
            .setSdkVersion(params.sdkVersion)
            .setBundleId2(params.url)
            .setWifiOnly(params.wifiOnly)
            .setCacheOnly(params.cacheOnly)
            .setPageTitle(params.pageTitle)
            .setProxyHost(params.proxyHost)
            .setServerUrl(params.serverUrl)
            .setAppName(params.appName)
            .setDisplayName(params.displayName)
            .setAutoLogin2(params.autoLogin)
            .setOfflineMode(params.offlineMode)
            .setMaxCacheSize(params.maxCacheSize)
            .setDebugLogging(params.debugLogging)
            .setTrialMode(params.trialMode)
            .setAccessKey(params.accessKey)
            .setStrictMode(params.strictMode)
            .setLaunchActivity(params.launchActivity)
            .setTagline(params.tagline)
            .setCachePath(params.cachePath)
            .setPremium(params.premium)
            .setRememberMe(params.rememberMe)
            .setSampleRate(params.sampleRate)
            .setAllowedHosts(params.allowedHosts)
            .setBatchSize(params.batchSize)
            .setSandbox(params.sandbox)
            .setAutoRefresh(params.autoRefresh)
            .setAutoLogin(params.offline)
            .setReceiverClass(params.receiverClass)
            .setCallback(params.callback)
            .setUrl(params.url)
            .setPlugin(params.plugin)
            .setSkipCache(false)
            .setSupportGroupPackages(params.unused)
            .build()
    }

    /**
     * 使用配置参数初始化
     */
    fun init(application: Application, params: AppConfig4) {
        // buildConfig runs before OOAdManager starts, so store and debugEnabled are already set
        // when initialization begins.
        OOAdManager.initWithConfig(application, buildConfig(params))
    }

    fun setDisabled(application: Application, disable: Boolean) {
        OOAdManager.initAppFlag(application,disable)
    }

    fun onActivityPause(activity: Activity) {
        OOAdManager.bindAl(activity)
    }

    /**
     * Only the source's type is forwarded; the second argument is always null.
     */
    fun reportSource(source: TorreRixAdSource) {
        OOAdManager.requestData(source.type,null)
    }

    fun getPrdInfo(prdId: String): String {
        return OOAdManager.encryptString(prdId)
    }

    /**
     * Only loginCallback reaches the lambda, while authorize results are ignored; a null UserInfo
     * or a null userId both give "".
     */
    fun fetchUserId(callback: (userId: String) -> Unit) {
        OOAdManager.setWxCallback(object : IWxCallback {
            override fun onWxLoginAuthorizeResult(wxLoginResult: WxLoginResult?) {
            }
            override fun loginCallback(userInfo: UserInfo?) {
                // 从 userInfo 获取相关数据
                val userId = userInfo?.userId ?: ""
                callback.invoke(userId)
            }

        })
    }

    fun createLoader(): OrderPaymentApi {
        return OrderPaymentApi()
    }

    /**
     * Creates AdViewFactoryImpl on demand when no handler is held, for example when params.handler
     * was null or this runs before init; a later init call replaces it with the configured
     * handler.
     */
    fun getStore(): AdViewFactory2 {
        if (store == null) {
            store = AdViewFactoryImpl()
        }
        return store!!
    }

    /**
     * 获取调试信息
     */
    fun isDebugEnabled(): Boolean {
        return debugEnabled
    }

    /**
     * Forwards to SdkBridge.detachActivity; this class keeps no reference to the activity.
     */
    fun onActivityStart(activity: Activity) {
        SdkBridge.detachActivity(activity)
    }

    /**
     * Returns null while OOAdManager has no session holder; otherwise copies its six identifiers
     * into a new DeviceIds.
     */
    fun getAdConfig(): DeviceIds? {
        val sessionHolder = OOAdManager.getSessionHolder()
        return if (sessionHolder != null) {
            DeviceIds(
                udid = sessionHolder.udid,
                cdid = sessionHolder.cdid,
                vaid = sessionHolder.vaid,
                oaid = sessionHolder.oaid,
                aaid = sessionHolder.aaid,
                deviceid = sessionHolder.deviceId
            )
        } else {
            null
        }
    }


    /**
     * Only stored and handed back here; setAdStatusCallback takes a non-null listener while
     * setCallback also accepts null to clear it.
     */
    private var adStatusCallback: AdStatusListener? = null

    fun setAdStatusCallback(callback: AdStatusListener) {
        this.adStatusCallback = callback
    }



    fun getSdkVersion() : Int {
        return OOAdManager.getMustangUserNum()
    }

    /**
     * 获取广告回调状态
     */
    fun getAdStatusCallback(): AdStatusListener? {
        return adStatusCallback
    }

    /**
     * 是否初始化完成
     */
    fun isInitialized() : Boolean {
        return OOAdManager.isInitialized()
    }

    fun encryptData(data: String): String {
        return OOAdManager.signBody(data)
    }

    fun createSettings(): AdCacheReader {
        return AdCacheReader()
    }

    /**
     * Builds the same config as init, but startup goes through LaunchReporter with NoOpCallback,
     * so this call gives the caller no success or failure status; isInitialized can be queried
     * instead.
     */
    fun initWithPrivacy(application: Application, params: AppConfig4) {
        LaunchReporter.setupWithCallback(application, buildConfig(params), NoOpCallback)
    }

    fun reportPosition(posId: String, posName: String, sourceId: String, placeId: String) {
        OOAdManager.reportFour(posId, posName, sourceId, placeId)
    }


    /**
     * Registers a handler for resultCode; each time it fires, the AdInfo4 is copied field by field
     * into a MaterialAccountInfo and passed to the lambda. status takes showNoticeFlag while
     * isShowNotice takes showNotice, and several boolean fields gain an is prefix.
     */
    fun queryResult(resultCode: Int, callback: (MaterialAccountInfo) -> Unit) {
        OOAdManager.addCallback(resultCode, object : EventHandler {
            override fun handle(adInfo: AdInfo4) {
                val info = MaterialAccountInfo(
                    isCanCancel = adInfo.canCancel,
                    winningIdea = adInfo.winningIdea,
                    materialId = adInfo.materialId,
                    materialAccountId = adInfo.materialAccountId,
                    city = adInfo.city,
                    province = adInfo.province,
                    currentCity = adInfo.currentCity,
                    currentCityIsBlack = adInfo.currentCityIsBlack,
                    isShowNotice = adInfo.showNotice,
                    applyCancelTime = adInfo.applyCancelTime,
                    isCancelAccount = adInfo.cancelAccount,
                    noticeTitle = adInfo.noticeTitle,
                    noticeContent = adInfo.noticeContent,
                    marketingPlatform = adInfo.marketingPlatform,
                    isNatureChannel = adInfo.natureChannel,
                    attributionType = adInfo.attributionType,
                    attributionCount = adInfo.attributionCount,
                    isAttributionSuccess = adInfo.attributionSuccess,
                    activityChannel = adInfo.activityChannel,
                    status = adInfo.showNoticeFlag,
                    customizeCodeList = adInfo.customizeCodeList,
                    tongDunTimeout = adInfo.tongDunTimeout,
                    isLogicNature = adInfo.logicNature,
                    code = adInfo.code
                )
                callback(info)
            }
        })
    }

    /**
     * Unlike setAdStatusCallback this accepts null, so passing null removes the stored listener.
     */
    fun setCallback(callback: AdStatusListener?) {
        this.adStatusCallback = callback
    }


    fun onActivityDestroy(activity: Activity) {
        SdkBridge.attachActivity(activity)
    }

    fun reportCode(code: Int, value: String) {
        OOAdManager.logMessage(code, value)
    }

    /**
     * 获取错误码，无效时返回 31002
     */
    fun getErrorCode(): Int {
        // Non-positive codes count as invalid: 0 or -1 yields 31002, while 7 is returned
        // unchanged.
        val code = OOAdManager.getErrorCode()
        return if (code > 0) code else 31002
    }

    fun release() {
        OOAdManager.startService()
    }

    /**
     * An empty string from getDefaultString is replaced by the result of
     * StringCipherUtil.encode(""); any non-empty id is returned as it is.
     */
    fun getDeviceId(): String {
        val deviceId = OOAdManager.getDefaultString()
        return if (deviceId.length == 0) {

            StringCipherUtil.encode("")
        } else {
            deviceId
        }
    }


    /**
     * Success reports true with the user id and failure reports false with the error text; a null
     * result or null error becomes "", so the lambda never receives null.
     */
    fun checkLogin(activity: Activity,
                   callback: (Boolean, String) -> Unit) {
        OOAdManager.aliLoginSimple(
            activity,
            object : IAliCallback {
                override fun onLoginSuccessful(aliLoginResult: AliLoginResult?) {
                    callback(true, aliLoginResult?.aliUserId ?: "")
                }
                override fun onLoginFailure(error: String?) {
                    callback(false, error ?: "")
                }
            }
        )
    }

    /**
     * The owner is forwarded as given, possibly null, and status, progress and total reach the
     * lambda unchanged.
     */
    fun observeStatus(owner: LifecycleOwner?,
                      callback: (status: Int, progress: Double, total: Long) -> Unit) {
        OOAdManager.addCacheListener(
            owner,
            ProgressListener({ status, progress, total ->
                callback.invoke(status, progress, total)
            })
        )
    }

    /**
     * The text is hashed with CryptoHelper.digest first, so OOAdManager.isInstalled receives the
     * digest, not the raw text.
     */
    fun verifySha(shaText: String): Boolean {
        return OOAdManager.isInstalled(CryptoHelper.digest(shaText))
    }

    /**
     * Builder 方式创建配置参数
     */
    fun buildParams(block: AppConfig4.Builder.() -> Unit): AppConfig4 {
        // The block configures a fresh builder before build(), so each call returns a new
        // AppConfig4 and no builder is shared between calls.
        val builder = AppConfig4.Builder()
        block.invoke(builder)
        return builder.build()
    }

    fun isSupported(context: Context): Boolean {
        return OOAdManager.isMainProcessCheck(context)
    }

    fun isAgreementShown(): Boolean {
        return OOAdManager.isStatusOk()
    }

    /**
     * Both outcomes use the same lambda: onResult forwards its isAppUnusable flag and onAgree
     * always sends true, so a true value alone cannot tell the two apart.
     */
    fun checkPrivacy(activity: Activity, callback: (result: Boolean) -> Unit) {
        OOAdManager.showTl(activity,object : AdCallback3 {
            override fun onResult(isAppUnusable: Boolean) {
                callback(isAppUnusable)
            }
            override fun onAgree() {
                callback(true)
            }
        })
    }

    fun saveJson(context: Context,  json: JSONObject) {
        SdkBridge.setConfig(context, json)
    }

    fun getExtras(): JSONObject {
        return OOAdManager.buildDeviceJson()
    }

    /**
     * Integer states are matched to TorreRixAgreementState by value; a state that matches no entry
     * produces no callback at all.
     */
    fun showAgreement(activity: Activity, callback: (state: TorreRixAgreementState) -> Unit) {
        OOAdManager.bindActivity(activity,object : StateListener {

            override fun onStateChanged(state: Int) {
                // 未知状态值不回调
                TorreRixAgreementState.values().find { it.value == state }?.let { callback.invoke(it) }
            }

            override fun onClose() {
                // onClose is reported as USER_AGREE, the same as an explicit agreement.
                callback.invoke(TorreRixAgreementState.USER_AGREE)
            }
        })
    }

    /**
     * Returns the string OOAdManager.buildReportJson builds from the context, unchanged.
     */
    fun getChannel(context: Context): String {
        return OOAdManager.buildReportJson(context)
    }

}
