/*
 * Wraps one AdLoadManager for a single ad position and exposes its state and actions through a
 * flat set of methods. Most methods read or call one manager member and return a fixed default
 * when the manager is null. The init block builds the manager with a listener that logs each ad
 * event, does extra work for some events, and then forwards the event to whatever adListener is
 * set at that moment. While a reward video is showing, the shared MotionSensorDetector is
 * registered for gyroscope events, and it is unregistered when the video closes; both steps are
 * reported through SceneAdExtReporter. requestAd and retryLoad check a gate built from
 * preferences, shouldShowAd, and then either reset the manager or report a failure and send a
 * settings snapshot through reportSettings.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean
import com.yao.guang.adcore.ad.loader.AdLoader
import com.yao.guang.adcore.global.AdSourceType
import java.lang.ref.WeakReference
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements AdRenderListener, whose onPlayStatus override below sets a boolean in prefs. The
 * instance itself is handed to MotionSensorDetector.getInstance as that detector's callback
 * object.
 */
open class AdController3
@JvmOverloads
constructor(
    context: Context?,
    positionKey: WrappedString,
    adViewConfig: AdViewConfig? = null,
    adListener: AdListener2? = null
) : AdRenderListener {

    // Nullable and publicly writable. requestAd and retryLoad do nothing while it is null. The
    // reward-video branches of onAdShowed and onAdClosed use context!! to build SceneAdExtReporter
    // and throw NullPointerException if it is null at that moment.
    @JvmField
    var context: Context? = context

    // Copied once from positionKey.value at construction and never refreshed. It is the argument
    // to LaunchReporter.isAllowedPackage in the request gate and is logged there. It is separate
    // from the manager's own positionId that getCurrentAdId returns.
    @JvmField
    var positionId: String? = positionKey.value

    // Preference store shared by several callbacks. onAdLoaded writes false to a boolean,
    // onPlayStatus writes true to a boolean, and onAdClosed reads a boolean with a false default
    // and passes it into the close report.
    @JvmField
    var prefs: PrefsStore2 = PrefsStore2(context, StringCipherUtil.encode(""))

    // Property initializers run in declaration order, so this stays null until the init block
    // assigns it. Every public method guards it with a safe call and returns a default value
    // instead of failing.
    @JvmField
    var adManager: AdLoadManager? = null

    // Obtained from MotionSensorDetector.getInstance with this controller as the callback, before
    // the init block runs and before adManager exists. onAdShowed registers it for gyroscope
    // events, and onAdClosed unregisters it and clears its cached sensorManager.
    @JvmField
    var shakeListener: MotionSensorDetector =
        MotionSensorDetector.getInstance(context, this)

    // Receives every forwarded ad event. The callbacks read it through this@AdController3 each
    // time they fire, so a listener replaced through setAdListener receives all later events, and
    // null silences forwarding.
    @JvmField
    var adListener: AdListener2? = adListener

    init {
        // The manager gets the constructor's context, positionKey and adViewConfig, plus an
        // anonymous AdLoadListener. Each callback of that listener logs, sometimes updates sensor
        // or preference state, and then calls the matching adListener method with a null-safe
        // call.
        adManager =
            AdLoadManager(context, positionKey, adViewConfig, object : AdLoadListener() {
                // Logs the error code's name when errCode is present, otherwise a fixed message,
                // then forwards the same errCode, which may be null.
                override fun onAdError(errCode: ValueItem?) {
                    val methodStart: Long = System.currentTimeMillis()
                    LogHelper.logInfo(
                        StringCipherUtil.encode(""),
                        if (errCode != null) {
                            StringCipherUtil.encode("") + errCode.name
                        } else {
                            StringCipherUtil.encode("")
                        }
                    )
                    this@AdController3.adListener?.onAdError(errCode)
                    val methodEnd: Long = System.currentTimeMillis()
                    if (methodEnd - methodStart > 1756375968317L) {
                        System.out.println("${(methodEnd - methodStart)}")
                    }
                }

                // Logs and forwards; unlike onAdClosed, dismissal touches neither the sensor nor
                // the reports.
                override fun onAdDismissed() {
                    val methodStart: Long = System.currentTimeMillis()
                    LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""))
                    this@AdController3.adListener?.onAdDismissed()
                    val methodEnd: Long = System.currentTimeMillis()
                    if (methodEnd - methodStart > 1756375968317L) {
                        System.out.println("${(methodEnd - methodStart)}")
                    }
                }

                // Logs and forwards the click with no other state change.
                override fun onAdClicked() {
                    val methodStart: Long = System.currentTimeMillis()
                    LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""))
                    this@AdController3.adListener?.onAdClicked()
                    val methodEnd: Long = System.currentTimeMillis()
                    if (methodEnd - methodStart > 1756375968317L) {
                        System.out.println("${(methodEnd - methodStart)}")
                    }
                }

                // The teardown runs only when the manager exists, LaunchReporter.isEnabled() is
                // true, and the manager's adConfig has source type REWARD_VIDEO; every other
                // combination only writes a log line. adListener.onAdClosed is called after the
                // teardown in all cases, unless context!! below throws first.
                override fun onAdClosed() {
                    val methodStart: Long = System.currentTimeMillis()
                    LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""))
                    if (adManager != null) {
                        if (LaunchReporter.isEnabled()) {
                            val loaderInfo = adManager?.adConfig
                            // === compares identity. For an enum constant it matches only that
                            // same constant, and a null adConfig fails the check before sourceType
                            // is read.
                            if (loaderInfo != null && loaderInfo.sourceType === AdSourceType.REWARD_VIDEO) {
                                // Stop listening to the gyroscope once the reward video is closed
                                val detector = shakeListener
                                // Unregisters only if onAdShowed stored a SensorManager. Clearing
                                // it afterwards makes a second close a no-op for the sensor and
                                // forces the next onAdShowed to fetch the system service again.
                                val sensorManager = detector.sensorManager
                                if (sensorManager != null) {
                                    sensorManager.unregisterListener(detector)
                                    detector.sensorManager = null
                                }
                                // Reads a boolean that defaults to false, logs it, and passes it
                                // as the fourth argument of the close report.
                                val flag = prefs.getBooleanWithDefault(
                                    StringCipherUtil.encode(""),
                                    false
                                )
                                LogHelper.logInfo(
                                    StringCipherUtil.encode(""),
                                    StringCipherUtil.encode("") + flag
                                )
                                // context!! throws NullPointerException when the controller holds
                                // a null context, which would also skip the forward to adListener
                                // further down.
                                val sceneAdExtReporter =
                                    SceneAdExtReporter(context!!)
                                // Close report: the fourth argument is the stored flag and the
                                // sixth is true, whereas the show report in onAdShowed passes null
                                // and false in those two positions.
                                sceneAdExtReporter.reportSceneAdExt(
                                    false,
                                    null,
                                    false,
                                    flag,
                                    false,
                                    true,
                                    null,
                                    null
                                )
                            }
                        } else {
                            // Reached when LaunchReporter.isEnabled() is false; only a log line is
                            // written and the detector is left as it is.
                            LogHelper.logInfo(
                                StringCipherUtil.encode(""),
                                StringCipherUtil.encode("")
                            )
                        }
                    } else {
                        // Reached when adManager is null, for example after the public field was
                        // cleared; only a log line is written.
                        LogHelper.logInfo(
                            StringCipherUtil.encode(""),
                            StringCipherUtil.encode("")
                        )
                    }
                    this@AdController3.adListener?.onAdClosed()
                    val methodEnd: Long = System.currentTimeMillis()
                    if (methodEnd - methodStart > 1756375968317L) {
                        System.out.println("${(methodEnd - methodStart)}")
                    }
                }

                // Logs the reason and forwards it unchanged. A null reason is joined into the log
                // text as the word null by Kotlin string concatenation.
                override fun onAdFailed(reason: String?) {
                    val methodStart: Long = System.currentTimeMillis()
                    LogHelper.logInfo(
                        StringCipherUtil.encode(""),
                        StringCipherUtil.encode("") + reason
                    )
                    this@AdController3.adListener?.onAdFailed(reason)
                    val methodEnd: Long = System.currentTimeMillis()
                    if (methodEnd - methodStart > 1756375968317L) {
                        System.out.println("${(methodEnd - methodStart)}")
                    }
                }

                // Writes false to a boolean in prefs and only then forwards, so the write has
                // finished before adListener.onAdLoaded runs.
                override fun onAdLoaded() {
                    val methodStart: Long = System.currentTimeMillis()
                    LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""))
                    prefs.putBoolean(StringCipherUtil.encode(""), false)
                    this@AdController3.adListener?.onAdLoaded()
                    val methodEnd: Long = System.currentTimeMillis()
                    if (methodEnd - methodStart > 1756375968317L) {
                        System.out.println("${(methodEnd - methodStart)}")
                    }
                }

                // onSkippedVideo, onVideoFinish, onVideoStart and onRewardFinish each only log a
                // fixed message and forward to the matching adListener method.
                override fun onSkippedVideo() {
                    val methodStart: Long = System.currentTimeMillis()
                    LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""))
                    this@AdController3.adListener?.onSkippedVideo()
                    val methodEnd: Long = System.currentTimeMillis()
                    if (methodEnd - methodStart > 1756375968317L) {
                        System.out.println("${(methodEnd - methodStart)}")
                    }
                }

                override fun onVideoFinish() {
                    val methodStart: Long = System.currentTimeMillis()
                    LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""))
                    this@AdController3.adListener?.onVideoFinish()
                    val methodEnd: Long = System.currentTimeMillis()
                    if (methodEnd - methodStart > 1756375968317L) {
                        System.out.println("${(methodEnd - methodStart)}")
                    }
                }

                override fun onVideoStart() {
                    val methodStart: Long = System.currentTimeMillis()
                    LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""))
                    this@AdController3.adListener?.onVideoStart()
                    val methodEnd: Long = System.currentTimeMillis()
                    if (methodEnd - methodStart > 1756375968317L) {
                        System.out.println("${(methodEnd - methodStart)}")
                    }
                }

                override fun onRewardFinish() {
                    val methodStart: Long = System.currentTimeMillis()
                    LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""))
                    this@AdController3.adListener?.onRewardFinish()
                    val methodEnd: Long = System.currentTimeMillis()
                    if (methodEnd - methodStart > 1756375968317L) {
                        System.out.println("${(methodEnd - methodStart)}")
                    }
                }

                // Under the same three conditions as onAdClosed, this starts gyroscope listening,
                // sends a show report and increments a stored display counter; otherwise it only
                // picks a fixed log message. adListener.onAdShowed is called afterwards in both
                // cases, unless the sensor lookup or context!! throws first.
                override fun onAdShowed() {
                    val methodStart: Long = System.currentTimeMillis()
                    LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""))
                    // Declared without initializers; each branch assigns both exactly once, which
                    // Kotlin requires before they are used in the shared log call.
                    val tag: String
                    val message: String
                    if (adManager != null && LaunchReporter.isEnabled()
                        && adManager?.adConfig?.sourceType === AdSourceType.REWARD_VIDEO
                    ) {
                        // Listen to the gyroscope while the reward video is shown
                        val detector = shakeListener
                        // The detector holds its context through a WeakReference. If that context
                        // has already been collected, the sensor step is skipped, but the report
                        // and the counter below still run.
                        val reference: WeakReference<Context>? = detector.contextRef
                        if (reference?.get() != null) {
                            // The SensorManager is fetched lazily and cached on the detector. A
                            // null service raises NullPointerException, which leaves this callback
                            // and skips both the report and the forward to adListener.
                            if (detector.sensorManager == null) {
                                val systemService = detector.contextRef!!.get()!!
                                    .getSystemService(StringCipherUtil.encode(""))
                                if (systemService == null) {
                                    val exception = NullPointerException(StringCipherUtil.encode(""))
                                    val methodEnd: Long = System.currentTimeMillis()
                                    if (methodEnd - methodStart > 1756375968317L) {
                                        System.out.println("${(methodEnd - methodStart)}")
                                    }
                                    throw exception
                                }
                                detector.sensorManager = systemService as SensorManager
                            }
                            // Registers the detector for the default gyroscope sensor at
                            // SENSOR_DELAY_NORMAL, so the detector receives the gyroscope events
                            // while the video plays.
                            detector.sensorManager!!.registerListener(
                                detector,
                                detector.sensorManager!!.getDefaultSensor(
                                    Sensor.TYPE_GYROSCOPE
                                ),
                                SensorManager.SENSOR_DELAY_NORMAL
                            )
                        }

                        // Show report with null and false as the fourth and sixth arguments;
                        // context!! throws when context is null.
                        val sceneAdIndicator = SceneAdExtReporter(context!!)
                        sceneAdIndicator.reportSceneAdExt(false, null, false, null, false, false, null, null)

                        // Reads the int stored under LaunchReporter.getTimestamp(), adds one and
                        // writes it back. For example, a stored 2 becomes 3, and 3 is appended to
                        // the log message. shouldShowAd and reportSettings read the int under that
                        // same key expression.
                        val prefsStore = PrefsStore2(context, StringCipherUtil.encode(""))
                        val count = prefsStore.getInt(LaunchReporter.getTimestamp()) + 1
                        prefsStore.putInt(LaunchReporter.getTimestamp(), count)
                        message = StringCipherUtil.encode("") + count
                        tag = StringCipherUtil.encode("")
                    } else {
                        // Branch for a missing manager, disabled reporting or a non-reward source:
                        // no sensor, report or counter work, only a fixed tag and message.
                        tag = StringCipherUtil.encode("")
                        message = StringCipherUtil.encode("")
                    }

                    LogHelper.logInfo(tag, message)
                    this@AdController3.adListener?.onAdShowed()
                    val methodEnd: Long = System.currentTimeMillis()
                    if (methodEnd - methodStart > 1756375968317L) {
                        System.out.println("${(methodEnd - methodStart)}")
                    }
                }
            })
    }

    // Calls adManager.showToast(); does nothing when there is no manager.
    fun pause() {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            it.showToast()
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
    }

    // Returns adManager.hasFlag32(), or false when there is no manager.
    fun isAdReady(): Boolean {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            val ret = it.hasFlag32()
            val methodEnd: Long = System.currentTimeMillis()
            if (methodEnd - methodStart > 1756375968317L) {
                System.out.println("${(methodEnd - methodStart)}")
            }
            return ret
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
        return false
    }

    // Calls adManager.reloadAd(); does nothing when there is no manager. This path bypasses the
    // shouldShowAd gate used by requestAd and retryLoad.
    fun startAd() {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            it.reloadAd()
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
    }

    // Replaces the forward target for every later callback. Passing null stops forwarding, and it
    // also turns the failure branch of requestAd and retryLoad into a no-op.
    fun setAdListener(adListener: AdListener2?) {
        val methodStart: Long = System.currentTimeMillis()
        this.adListener = adListener
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
    }

    // Logs the three integers through a format string and sets a boolean in prefs to true; the
    // integers themselves are not stored.
    override fun onPlayStatus(i: Int, i2: Int, i3: Int) {
        val methodStart: Long = System.currentTimeMillis()
        LogHelper.logInfo(
            StringCipherUtil.encode(""),
            String.format(
                StringCipherUtil.encode(""), i,
                i2, i3
            )
        )
        prefs.putBoolean(StringCipherUtil.encode(""), true)
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
    }

    // Returns adManager.countLoaders(), or 0 when there is no manager.
    fun getPriority(): Int {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            val ret = it.countLoaders()
            val methodEnd: Long = System.currentTimeMillis()
            if (methodEnd - methodStart > 1756375968317L) {
                System.out.println("${(methodEnd - methodStart)}")
            }
            return ret
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
        return 0
    }

    // Calls adManager.release() only. adListener, prefs and the detector's sensor registration are
    // left unchanged, and adManager keeps its reference.
    fun release() {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            it.release()
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
    }

    // Calls adManager.markPending(); does nothing when there is no manager.
    fun load() {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            it.markPending()
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
    }

    // Returns adManager.getSourceCount(str), or 0 when there is no manager.
    fun getConfigIndex(str: String?): Int {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            val sourceCount = it.getSourceCount(str)
            val methodEnd: Long = System.currentTimeMillis()
            if (methodEnd - methodStart > 1756375968317L) {
                System.out.println("${(methodEnd - methodStart)}")
            }
            return sourceCount
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
        return 0
    }

    // Returns the manager's adKey, or null when there is no manager.
    fun getSourceName(): String? {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            val adKey = it.adKey
            val methodEnd: Long = System.currentTimeMillis()
            if (methodEnd - methodStart > 1756375968317L) {
                System.out.println("${(methodEnd - methodStart)}")
            }
            return adKey
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
        return null
    }

    // Returns adManager.hasValidLoader2(), or false when there is no manager; isVideoAd calls the
    // separate hasValidLoader.
    fun isLoaded(): Boolean {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            val ret = it.hasValidLoader2()
            val methodEnd: Long = System.currentTimeMillis()
            if (methodEnd - methodStart > 1756375968317L) {
                System.out.println("${(methodEnd - methodStart)}")
            }
            return ret
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
        return false
    }

    // Returns adManager.getSourceName(str) for the given string, or null when there is no manager.
    fun getAdConfig(str: String?): String? {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            val sourceName = it.getSourceName(str)
            val methodEnd: Long = System.currentTimeMillis()
            if (methodEnd - methodStart > 1756375968317L) {
                System.out.println("${(methodEnd - methodStart)}")
            }
            return sourceName
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
        return null
    }

    // Returns the manager's adInfo, typed AntiAddictionBase, or null when there is no manager.
    fun getAdInfo(): AntiAddictionBase? {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            val adData = it.adInfo
            val methodEnd: Long = System.currentTimeMillis()
            if (methodEnd - methodStart > 1756375968317L) {
                System.out.println("${(methodEnd - methodStart)}")
            }
            return adData
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
        return null
    }

    // Returns the manager's positionKey, or null when there is no manager; this is not the
    // positionId field of this class.
    fun getAdId(): String? {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            val positionKey = it.positionKey
            val methodEnd: Long = System.currentTimeMillis()
            if (methodEnd - methodStart > 1756375968317L) {
                System.out.println("${(methodEnd - methodStart)}")
            }
            return positionKey
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
        return null
    }

    // Returns the manager's isFlagSixtyFourSet, or false when there is no manager.
    fun canShow(): Boolean {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            val flagSixtyFourSet = it.isFlagSixtyFourSet
            val methodEnd: Long = System.currentTimeMillis()
            if (methodEnd - methodStart > 1756375968317L) {
                System.out.println("${(methodEnd - methodStart)}")
            }
            return flagSixtyFourSet
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
        return false
    }

    // Returns the manager's loadCountText, or null when there is no manager.
    fun getTitle(): String? {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            val loadCountText = it.loadCountText
            val methodEnd: Long = System.currentTimeMillis()
            if (methodEnd - methodStart > 1756375968317L) {
                System.out.println("${(methodEnd - methodStart)}")
            }
            return loadCountText
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
        return null
    }

    // Returns the manager's isFlagOneSet, or false when there is no manager.
    fun isExpired(): Boolean {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            val flagOneSet = it.isFlagOneSet
            val methodEnd: Long = System.currentTimeMillis()
            if (methodEnd - methodStart > 1756375968317L) {
                System.out.println("${(methodEnd - methodStart)}")
            }
            return flagOneSet
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
        return false
    }

    // Returns the manager's flagsBinary text, or null when there is no manager.
    fun getPlatform(): String? {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            val binary = it.flagsBinary
            val methodEnd: Long = System.currentTimeMillis()
            if (methodEnd - methodStart > 1756375968317L) {
                System.out.println("${(methodEnd - methodStart)}")
            }
            return binary
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
        return null
    }

    // Returns the manager's log property, or null when there is no manager.
    fun getAdType(): String? {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            val log = it.log
            val methodEnd: Long = System.currentTimeMillis()
            if (methodEnd - methodStart > 1756375968317L) {
                System.out.println("${(methodEnd - methodStart)}")
            }
            return log
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
        return null
    }

    // Calls adManager.invalidate(); does nothing when there is no manager.
    fun refresh() {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            it.invalidate()
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
    }

    // Returns the manager's positionId2, or null when there is no manager.
    fun getMessage(): String? {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            val positionId2 = it.positionId2
            val methodEnd: Long = System.currentTimeMillis()
            if (methodEnd - methodStart > 1756375968317L) {
                System.out.println("${(methodEnd - methodStart)}")
            }
            return positionId2
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
        return null
    }

    // Returns the manager's isFlagEightSet, or false when there is no manager.
    fun hasCache(): Boolean {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            val flagEightSet = it.isFlagEightSet
            val methodEnd: Long = System.currentTimeMillis()
            if (methodEnd - methodStart > 1756375968317L) {
                System.out.println("${(methodEnd - methodStart)}")
            }
            return flagEightSet
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
        return false
    }

    // Returns the manager's loadCount, or 0 when there is no manager.
    fun getErrorCode(): Int {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            val loadCount = it.loadCount
            val methodEnd: Long = System.currentTimeMillis()
            if (methodEnd - methodStart > 1756375968317L) {
                System.out.println("${(methodEnd - methodStart)}")
            }
            return loadCount
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
        return 0
    }

    // Returns the manager's current loader, or null when there is no manager or no loader is set.
    fun getLoader(): AdLoader? {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            val loader = it.loader
            val methodEnd: Long = System.currentTimeMillis()
            if (methodEnd - methodStart > 1756375968317L) {
                System.out.println("${(methodEnd - methodStart)}")
            }
            return loader
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
        return null
    }

    // Does nothing unless both context and adManager are non-null. With reporting disabled it
    // resets the manager at once. Otherwise shouldShowAd decides: when
    // LaunchReporter.isAllowedPackage(positionId) is true and the gate says no, the request is
    // refused; in every other case the manager is reset.
    fun requestAd() {
        val methodStart: Long = System.currentTimeMillis()
        context?.let {
            adManager?.let {
                if (LaunchReporter.isEnabled()) {
                    // shouldShowAd reads its preferences again on every call, so the result
                    // reflects the counter as onAdShowed last left it.
                    shouldShowAd().let { shouldShow ->
                        LogHelper.logInfo(
                            StringCipherUtil.encode(""),
                            StringCipherUtil.encode("") + LaunchReporter.isAllowedPackage(positionId)
                        )
                        LogHelper.logInfo(
                            StringCipherUtil.encode(""),
                            StringCipherUtil.encode("") + shouldShow
                        )
                        LogHelper.logInfo(
                            StringCipherUtil.encode(""),
                            StringCipherUtil.encode("") + positionId
                        )
                        // isAllowedPackage is called a second time here, separately from the call
                        // used for the first log line.
                        if (LaunchReporter.isAllowedPackage(positionId) && !shouldShow) {
                            // onAdFailed and reportSettings both run only when an adListener is
                            // set. With no listener this branch does nothing, and in either case
                            // the manager is not reset.
                            adListener?.let {
                                it.onAdFailed(StringCipherUtil.encode(""))
                                reportSettings()
                            }
                        } else {
                            // Here it is the manager, because the inner let shadows the outer
                            // context let.
                            it.reset()
                        }
                    }
                } else {
                    it.reset()
                }
            }
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
    }

    // Passes the loader, possibly null, to adManager.setCurrentLoader; does nothing when there is
    // no manager.
    fun setLoader(adLoader: AdLoader?) {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            it.setCurrentLoader(adLoader)
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
    }

    // Returns the current loader's adConfig, or null when there is no manager or no loader. The
    // loader is read twice, so the second read still uses a safe call.
    fun getCurrentAd(): AdConfig? {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            if (null != it.loader) {
                val loaderInfo = it.loader?.adConfig
                val methodEnd: Long = System.currentTimeMillis()
                if (methodEnd - methodStart > 1756375968317L) {
                    System.out.println("${(methodEnd - methodStart)}")
                }
                return loaderInfo
            }
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
        return null
    }

    // Returns adManager.hasValidLoader(), or false when there is no manager.
    fun isVideoAd(): Boolean {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            val hasValidLoader = it.hasValidLoader()
            val methodEnd: Long = System.currentTimeMillis()
            if (methodEnd - methodStart > 1756375968317L) {
                System.out.println("${(methodEnd - methodStart)}")
            }
            return hasValidLoader
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
        return false
    }

    // Returns the manager's isFlagFourSet, or false when there is no manager.
    fun isRewarded(): Boolean {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            val flagFourSet = it.isFlagFourSet
            val methodEnd: Long = System.currentTimeMillis()
            if (methodEnd - methodStart > 1756375968317L) {
                System.out.println("${(methodEnd - methodStart)}")
            }
            return flagFourSet
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
        return false
    }

    // Uses the same gate as requestAd with the same outcomes. The difference is that
    // isAllowedPackage is evaluated once and the result is reused for both the log line and the
    // decision.
    fun retryLoad() {
        val methodStart: Long = System.currentTimeMillis()
        context?.let {
            adManager?.let {
                if (LaunchReporter.isEnabled()) {
                    shouldShowAd().let { shouldShow ->
                        LaunchReporter.isAllowedPackage(positionId).let { isAllowedPackage ->
                            LogHelper.logInfo(
                                StringCipherUtil.encode(""),
                                StringCipherUtil.encode("") + isAllowedPackage
                            )
                            LogHelper.logInfo(
                                StringCipherUtil.encode(""),
                                StringCipherUtil.encode("") + shouldShow
                            )
                            LogHelper.logInfo(
                                StringCipherUtil.encode(""),
                                StringCipherUtil.encode("") + positionId
                            )
                            if (isAllowedPackage && !shouldShow) {
                                adListener?.let {
                                    it.onAdFailed(StringCipherUtil.encode(""))
                                    reportSettings()
                                }
                            } else {
                                // it is the manager, as in requestAd; resetting is the path taken
                                // whenever the request is not refused.
                                it.reset()
                            }
                        }
                    }
                } else {
                    it.reset()
                }
            }
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
    }

    // Passes the config item and both placement ids unchanged to adManager.setHighEcpmItem; a null
    // item is forwarded as null.
    fun setHighEcpmConfig(
        highEcpmPositionConfigItem: HighEcpmPositionConfigBean.HighEcpmPositionConfigItem?,
        firstPlacementId: Long,
        secondPlacementId: Long
    ) {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            it.setHighEcpmItem(highEcpmPositionConfigItem, firstPlacementId, secondPlacementId)
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
    }

    // Calls adManager.refreshCache(); does nothing when there is no manager.
    fun clearCache() {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            it.refreshCache()
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
    }

    // Returns the manager's price. Without a manager it returns 0.0 rather than null, even though
    // the return type allows null.
    fun getEcpm(): Double? {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            val price = it.price
            val methodEnd: Long = System.currentTimeMillis()
            if (methodEnd - methodStart > 1756375968317L) {
                System.out.println("${(methodEnd - methodStart)}")
            }
            return price
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
        return 0.0
    }

    // Returns adManager.hasFlag16(), or false when there is no manager.
    fun isClosed(): Boolean {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            val flag16 = it.hasFlag16()
            val methodEnd: Long = System.currentTimeMillis()
            if (methodEnd - methodStart > 1756375968317L) {
                System.out.println("${(methodEnd - methodStart)}")
            }
            return flag16
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
        return false
    }

    // Returns the manager's positionId, or null when there is no manager. This can differ from
    // this class's positionId field, which was copied at construction.
    fun getCurrentAdId(): String? {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            val positionId = it.positionId
            val methodEnd: Long = System.currentTimeMillis()
            if (methodEnd - methodStart > 1756375968317L) {
                System.out.println("${(methodEnd - methodStart)}")
            }
            return positionId
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
        return null
    }

    // Passes the string to adManager.incrementCount; does nothing when there is no manager.
    fun setUserId(str: String?) {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            it.incrementCount(str)
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
    }

    // Returns adManager.hasFlag2(), or false when there is no manager.
    fun isOpen(): Boolean {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            val hasFlag2 = it.hasFlag2()
            val methodEnd: Long = System.currentTimeMillis()
            if (methodEnd - methodStart > 1756375968317L) {
                System.out.println("${(methodEnd - methodStart)}")
            }
            return hasFlag2
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
        return false
    }

    // Calls adManager.postRefresh(); does nothing when there is no manager.
    fun resume() {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            it.postRefresh()
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
    }

    // Passes the string to adManager.recordAdSource; does nothing when there is no manager.
    fun setSceneId(str: String?) {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            it.recordAdSource(str)
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
    }

    // Builds a seven-field JSON snapshot, six fields copied from a stored JSON string plus the
    // stored counter, and sends it through SdkFacade.reportJson. requestAd and retryLoad call it
    // only when they refuse a request and a listener is set.
    fun reportSettings() {
        val methodStart: Long = System.currentTimeMillis()
        try {
            val prefsStore = PrefsStore2(context, StringCipherUtil.encode(""))
            // Parses the string returned by LaunchReporter.readStoredValue. A malformed string
            // throws JSONException, which the catch below handles, so in that case nothing is
            // reported or logged.
            val jSONObject = JSONObject(LaunchReporter.readStoredValue(context))
            // The opt methods do not throw for absent or mistyped keys; a missing entry becomes an
            // empty string, 0 or false.
            val optString = jSONObject.optString(StringCipherUtil.encode(""), "")
            val optString2 = jSONObject.optString(StringCipherUtil.encode(""), "")
            val optInt = jSONObject.optInt(StringCipherUtil.encode(""), 0)
            val optBoolean = jSONObject.optBoolean(StringCipherUtil.encode(""), false)
            val optBoolean2 = jSONObject.optBoolean(StringCipherUtil.encode(""), false)
            val optInt2 = jSONObject.optInt(StringCipherUtil.encode(""), 0)
            // Reads the int under LaunchReporter.getTimestamp(), the same key expression
            // onAdShowed increments, as the seventh field.
            val i = prefsStore.getInt(LaunchReporter.getTimestamp())
            val jSONObject2 = JSONObject()
            jSONObject2.put(StringCipherUtil.encode(""), optString)
            jSONObject2.put(StringCipherUtil.encode(""), optString2)
            jSONObject2.put(StringCipherUtil.encode(""), optInt)
            jSONObject2.put(StringCipherUtil.encode(""), optBoolean)
            jSONObject2.put(StringCipherUtil.encode(""), optBoolean2)
            jSONObject2.put(StringCipherUtil.encode(""), optInt2)
            jSONObject2.put(StringCipherUtil.encode(""), i)
            // The report is sent before the log line. Any JSONException from parsing or put goes
            // to the catch, which prints the stack trace and lets the method return normally.
            SdkFacade.reportJson(StringCipherUtil.encode(""), jSONObject2)
            LogHelper.logInfo(
                StringCipherUtil.encode(""),
                StringCipherUtil.encode("") + jSONObject2
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
    }

    // Returns the manager's isReady, or false when there is no manager.
    fun isPreloaded(): Boolean {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            val isReady = it.isReady
            val methodEnd: Long = System.currentTimeMillis()
            if (methodEnd - methodStart > 1756375968317L) {
                System.out.println("${(methodEnd - methodStart)}")
            }
            return isReady
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
        return false
    }

    // Routes through the open showInActivity with -1 as the integer argument, so a subclass that
    // overrides showInActivity also changes this path.
    fun showAd(activity: Activity?) {
        val methodStart: Long = System.currentTimeMillis()
        showInActivity(activity, -1)
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
    }

    // Returns adManager.checkChainValid(). Unlike the other boolean getters, it returns true when
    // there is no manager.
    fun canPlay(): Boolean {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            val checkChainValid = it.checkChainValid()
            val methodEnd: Long = System.currentTimeMillis()
            if (methodEnd - methodStart > 1756375968317L) {
                System.out.println("${(methodEnd - methodStart)}")
            }
            return checkChainValid
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
        return true
    }

    // Returns the manager's isAvailable, or false when there is no manager.
    fun isVideoReady(): Boolean {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            val isAvailable = it.isAvailable
            val methodEnd: Long = System.currentTimeMillis()
            if (methodEnd - methodStart > 1756375968317L) {
                System.out.println("${(methodEnd - methodStart)}")
            }
            return isAvailable
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
        return false
    }

    // Returns the manager's listener property, typed AdViewConfig, or null when there is no
    // manager.
    fun getAdParams(): AdViewConfig? {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            val baseAdConfig = it.listener
            val methodEnd: Long = System.currentTimeMillis()
            if (methodEnd - methodStart > 1756375968317L) {
                System.out.println("${(methodEnd - methodStart)}")
            }
            return baseAdConfig
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
        return null
    }

    // Returns adManager.appendLog(str), or null when there is no manager.
    fun getSetting(str: String?): String? {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            val appendLog = it.appendLog(str)
            val methodEnd: Long = System.currentTimeMillis()
            if (methodEnd - methodStart > 1756375968317L) {
                System.out.println("${(methodEnd - methodStart)}")
            }
            return appendLog
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
        return null
    }

    // Gate read from a fresh PrefsStore2: i is a stored limit, i2 is the counter under
    // LaunchReporter.getTimestamp(), and z and z2 are two stored booleans. The checks run in this
    // order: z true gives false; z2 true gives true; i at or below 0 gives true; i2 below i gives
    // true; anything else gives false. For example, i = 3 with i2 = 2 gives true, and i2 = 3 gives
    // false.
    fun shouldShowAd(): Boolean {
        val methodStart: Long = System.currentTimeMillis()
        val prefsStore = PrefsStore2(context, StringCipherUtil.encode(""))
        val i = prefsStore.getInt(StringCipherUtil.encode(""))
        val i2 = prefsStore.getInt(LaunchReporter.getTimestamp())
        val z = prefsStore.getBoolean(StringCipherUtil.encode(""))
        val z2 = prefsStore.getBoolean(StringCipherUtil.encode(""))
        // z is checked first, so it overrides z2 and the limit: when both booleans are true, the
        // result is false.
        if (z) {
            LogHelper.logInfo(
                StringCipherUtil.encode(""),
                StringCipherUtil.encode("")
            )
            val methodEnd: Long = System.currentTimeMillis()
            if (methodEnd - methodStart > 1756375968317L) {
                System.out.println("${(methodEnd - methodStart)}")
            }
            return false
        }
        // z2 allows the ad regardless of the counter.
        if (z2) {
            LogHelper.logInfo(
                StringCipherUtil.encode(""),
                StringCipherUtil.encode("")
            )
            val methodEnd: Long = System.currentTimeMillis()
            if (methodEnd - methodStart > 1756375968317L) {
                System.out.println("${(methodEnd - methodStart)}")
            }
            return true
        } else if (i <= 0) {
            LogHelper.logInfo(
                StringCipherUtil.encode(""),
                StringCipherUtil.encode("")
            )
            val methodEnd: Long = System.currentTimeMillis()
            if (methodEnd - methodStart > 1756375968317L) {
                System.out.println("${(methodEnd - methodStart)}")
            }
            return true
        } else if (i2 < i) {
            LogHelper.logInfo(
                StringCipherUtil.encode(""),
                StringCipherUtil.encode("")
            )
            val methodEnd: Long = System.currentTimeMillis()
            if (methodEnd - methodStart > 1756375968317L) {
                System.out.println("${(methodEnd - methodStart)}")
            }
            return true
        } else {
            LogHelper.logInfo(
                StringCipherUtil.encode(""),
                StringCipherUtil.encode("")
            )
            val methodEnd: Long = System.currentTimeMillis()
            if (methodEnd - methodStart > 1756375968317L) {
                System.out.println("${(methodEnd - methodStart)}")
            }
            return false
        }
    }

    // Passes the string to adManager.clearLoadingPos; does nothing when there is no manager.
    fun setPlacement(str: String?) {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            it.clearLoadingPos(str)
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
    }

    // Open so subclasses can change how an ad is shown; the base version passes the activity and
    // integer straight to adManager.loadAdAt.
    open fun showInActivity(activity: Activity?, i: Int) {
        val methodStart: Long = System.currentTimeMillis()
        adManager?.let {
            it.loadAdAt(activity, i)
        }
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
    }

    // Returns the listener currently set, which may be null. The local copy shadows the field only
    // inside this method.
    fun getAdListener(): AdListener2? {
        val methodStart: Long = System.currentTimeMillis()
        val adListener = adListener
        val methodEnd: Long = System.currentTimeMillis()
        if (methodEnd - methodStart > 1756375968317L) {
            System.out.println("${(methodEnd - methodStart)}")
        }
        return adListener
    }
}
