/*
 * Keeps one ad controller per position string and tracks, in parallel maps, whether a preload is
 * pending, whether the ad is ready, its last eCPM, a state listener and a one-shot eCPM callback.
 * loadAd creates a container or reward-video ad and preloads it. The preload callback updates
 * these maps first and then forwards each state to the listener that setAdListener registered.
 * showAd and showAdWithHighPriceFallback replace that listener with one that turns states into
 * AdLoadListener2 calls, then show the stored ad. loadAd must run before a show method, because
 * with no stored ad the show methods only report finish.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.ju.lang.ad.TorreRixAdSdk
import com.ju.lang.ad.constants.TorreRixAdState
import com.relax.game.business.ad.BusinessHighAdLoader

/**
 * 常规位置 广告加载
 */
object PositionAdManager {

    private val emptyKey = StringCipherUtil.decode("")
    private var adsByPosition: MutableMap<String, AdController2> = LinkedHashMap()
    /**
     * True only while a preload is in flight; it is reset to false on load, load failure or show
     * failure.
     */
    private var requestedPositions: MutableMap<String, Boolean> = LinkedHashMap()
    private var readyPositions: MutableMap<String, Boolean> = LinkedHashMap()
    private var ecpmByPosition: MutableMap<String, Int?> = LinkedHashMap()
    private var listenersByPosition: MutableMap<String, InfoCallback> = LinkedHashMap()
    /**
     * One-shot callbacks: each is removed as soon as it has received a price or null.
     */
    private val ecpmCallbacks: MutableMap<String, EcpmListener?> = LinkedHashMap()

    fun clearAll() {
        for (position in adsByPosition.keys) {
            adsByPosition[position]?.destroy()
        }
        adsByPosition.clear()
        requestedPositions.clear()
        readyPositions.clear()
        listenersByPosition.clear()
    }

    fun isReady(position: String): Boolean {
        // Ready needs both the controller's own isReady and a true flag here; a missing or unready
        // controller is dropped so the next loadAd builds a new one.
        if (adsByPosition[position] != null && adsByPosition[position]!!.isReady) {
            return readyPositions.containsKey(position) && readyPositions[position]!!
        } else {
            readyPositions.remove(position)
            adsByPosition.remove(position)
        }
        return false
    }

    fun getAd(position: String): AdController2? {
        return adsByPosition[position]
    }

    fun loadAd(
        position: String,
        activity: Activity,
        viewGroup: ViewGroup?,
        adEcpmCallback: EcpmListener? = null,
    ) {
        adEcpmCallback?.let {
            ecpmCallbacks[position] = it
        }

        // A pending preload makes this call a no-op, but the eCPM callback stored just above is
        // still served when that preload finishes.
        if (isRequested(position)) return

        // An already loaded ad is not reloaded: AD_LOADED is replayed to the listener and the
        // cached eCPM is reported once.
        if (isReady(position)) {
            adsByPosition[position]?.adInfo?.let {
                it.state = TorreRixAdState.AD_LOADED
                listenersByPosition[position]?.onInfo(it)
            }
            val ecpm = ecpmByPosition[position]
            ecpmCallbacks[position]?.onAdEcpm(ecpm)
            ecpmCallbacks.remove(position)
            return
        }

        readyPositions.remove(position)
        ecpmByPosition.remove(position)
        // A non-null viewGroup selects a container ad; null selects a reward video ad.
        adsByPosition[position] = if (viewGroup != null) {
            TorreRixAdSdk.getInstance().getStore().createContainerAd(activity, viewGroup)
        } else {
            TorreRixAdSdk.getInstance().getStore().createRewardVideoAd(activity)
        }

        // Set before preload so that repeated loadAd calls during the request return early at
        // isRequested.
        requestedPositions[position] = true
        adsByPosition[position]?.preload(position, object : InfoCallback {
            override fun onInfo(info: AdInfo3) {
                when (info.state) {
                    TorreRixAdState.AD_LOADED -> {
                        requestedPositions[position] = false
                        readyPositions[position] = true
                        // 没有价格时按 0 记录
                        val ecpm = getAd(position)?.adInfo?.price?.toInt() ?: 0
                        ecpmByPosition[position] = ecpm
                        ecpmCallbacks[position]?.onAdEcpm(ecpm)
                        ecpmCallbacks.remove(position)
                    }
                    TorreRixAdState.AD_LOAD_FAIL -> {
                        requestedPositions[position] = false
                        readyPositions[position] = false
                        // A failed load reports null rather than 0, so the caller can tell failure
                        // from a zero price.
                        ecpmCallbacks[position]?.onAdEcpm(null)
                        ecpmCallbacks.remove(position)
                    }
                    TorreRixAdState.AD_CLOSED -> {
                        // The requested flag is left as it is, but readiness is cleared, so after
                        // a close isReady returns false and the next loadAd creates a new
                        // controller.
                        readyPositions[position] = false
                    }
                    TorreRixAdState.AD_SHOW_FAIL -> {
                        requestedPositions[position] = false
                        readyPositions[position] = false
                    }
                    else -> {
                    }
                }
                val label = info.state.name
                Logger4.info(StringCipherUtil.decode(""), "$position:$label")
                // The listener runs after the maps are updated, so isReady and isRequested already
                // reflect this state inside it.
                listenersByPosition[position]?.onInfo(info)
            }
        })
    }

    fun isRequested(position: String): Boolean {
        // An absent key counts as not requested.
        return requestedPositions.containsKey(position) && requestedPositions[position] == true
    }

    /**
     * The controller is destroyed and its flags and listener are forgotten, so the next loadAd
     * starts from scratch.
     */
    fun destroyAd(position: String) {
        adsByPosition[position]?.destroy()
        adsByPosition.remove(position)
        requestedPositions.remove(position)
        readyPositions.remove(position)
        listenersByPosition.remove(position)
    }

    fun setAdListener(position: String, adListener: InfoCallback) {
        listenersByPosition[position] = adListener
    }

    fun removeAdListener(position: String) {
        listenersByPosition.remove(position)
    }

    /**
     * 带高价广告的广告加载
     */
    fun showAdWithHighPriceFallback(
        activity: Activity,
        adContainer: ViewGroup,
        highPriceAdContainer: ViewGroup,
        position: String,
        callback: AdLoadListener2
    ) {
        val adController2 = getAd(position)
        // The container is set on the preloaded ad before show; with no ad this line does nothing.
        adController2?.params?.container = adContainer
        // Replaces any earlier listener for this position, so only the latest show call receives
        // the states forwarded by the preload callback.
        setAdListener(position, object : InfoCallback {
            override fun onInfo(info: AdInfo3) {
                when (info.state) {
                    TorreRixAdState.AD_CLOSED -> {
                        callback.onFinish()
                    }
                    TorreRixAdState.AD_SHOWED -> {
                        // The shown ad's price is reported as eCPM, and it is also passed on as
                        // the reference price for the high-price load.
                        callback.onShowEcpm(info.price?.toInt())
                        // 按当前广告价格 加载高价广告
                        BusinessHighAdLoader.loadHighPriceAd(
                            activity,
                            position,
                            highPriceAdContainer,
                            info.price,
                            callback
                        )
                    }
                    TorreRixAdState.AD_LOAD_FAIL -> {
                        callback.onFinish()
                    }
                    TorreRixAdState.AD_SHOW_FAIL -> {
                        callback.onFailed()
                    }
                    // AD_LOADING and AD_CLICKED are both reported as onFailed, the same as a show
                    // failure.
                    TorreRixAdState.AD_LOADING -> {
                        callback.onFailed()
                    }
                    TorreRixAdState.REWARD_FINISH -> {
                        callback.onFinish()
                    }
                    TorreRixAdState.AD_CLICKED -> {
                        callback.onFailed()
                    }
                    else -> {
                    }
                }
            }
        })

        // 展示广告
        adController2?.show(activity)

        // 没有可用广告时直接回调
        if (adController2 == null) {
            // No preloaded ad means finish is reported at once, while the listener set above stays
            // registered.
            callback.onFinish()
        }
    }

    /**
     * 展示常规广告
     */
    fun showAd(
        activity: Activity,
        adContainer: ViewGroup,
        position: String,
        callback: AdLoadListener2
    ) {
        val adController2 = getAd(position)
        adController2?.params?.container = adContainer
        // Uses the same state mapping as the high-price variant, except that no high-price ad is
        // loaded after AD_SHOWED.
        setAdListener(position, object : InfoCallback {
            override fun onInfo(info: AdInfo3) {
                when (info.state) {
                    TorreRixAdState.AD_CLOSED -> {
                        callback.onFinish()
                    }
                    TorreRixAdState.AD_SHOWED -> {
                        callback.onShowEcpm(info.price?.toInt())
                    }
                    TorreRixAdState.AD_LOAD_FAIL -> {
                        callback.onFinish()
                    }
                    TorreRixAdState.AD_SHOW_FAIL -> {
                        callback.onFailed()
                    }
                    TorreRixAdState.AD_LOADING -> {
                        callback.onFailed()
                    }
                    TorreRixAdState.REWARD_FINISH -> {
                        callback.onFinish()
                    }
                    TorreRixAdState.AD_CLICKED -> {
                        callback.onFailed()
                    }
                    else -> {}
                }
            }
        })

        // 展示广告
        adController2?.show(activity)

        // 没有可用广告时直接回调
        if (adController2 == null) {
            callback.onFinish()
        }
    }
}
