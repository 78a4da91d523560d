/*
 * Keeps one ad controller per position id, along with per-position flags for whether a load is
 * running and whether a loaded ad is still unshown. It also caches each loaded ad's price as an
 * integer ecpm. loadAd either reports an already-ready ad straight away or creates and preloads a
 * new controller. As load and show events arrive, it updates the flags and then forwards each
 * event to the position's listener. showBanner swaps in a listener that maps those events onto a
 * ShowCallback and then shows the stored controller, so a load for that position must come first.
 * All state lives in plain maps on this singleton.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.ju.lang.ad.TorreRixAdSdk
import com.ju.lang.ad.constants.TorreRixAdState
import com.obraren.game.commongamenew.ad.AdLoader

object PositionAdManager2 {

    private val logTag: String = StringCipherUtil.encode("")

    /**
     * A fresh load replaces the entry, and isAdReady drops it once the controller reports not
     * ready.
     */
    private var adInstances = mutableMapOf<String, AdController2>()

    private var loadingFlags = mutableMapOf<String, Boolean>() // 加载状态
    private var shownFlags = mutableMapOf<String, Boolean>()  // 是否已加载且尚未展示

    // 缓存已加载广告的ecpm值
    private var ecpmValues: MutableMap<String, Int> = mutableMapOf()

    /**
     * Holds one listener per position, so showBanner overwrites any listener registered earlier
     * for that position.
     */
    private var adListeners = mutableMapOf<String, InfoCallback>()
    private val ecpmCallbacks = mutableMapOf<String, EcpmListener>() // 一次性的ecpm值监听

    /**
     * A missing entry counts as not loading.
     */
    fun isLoading(position: String): Boolean {
        return loadingFlags.containsKey(position) && loadingFlags[position] == true
    }

    fun setAdListener(position: String, adListener: InfoCallback) {
        adListeners[position] = adListener
    }

    fun removeAdListener(position: String) {
        adListeners.remove(position)
    }


    /**
     * 展示广告
     *
     * @param bannerContainer Banner广告容器
     * @param position 广告位id
     */
    fun showBanner(
        activity: Activity,
        bannerContainer: ViewGroup,
        position: String,
        callback: AdLoader.ShowCallback
    ) {
        // The controller only exists after loadAd, so a position never loaded takes the onFail
        // branch below.
        val adController: AdController2? = getAdInstance(position)
        adController?.params?.container = bannerContainer
        // Registered before show so that show-time events reach this callback: load, show and
        // stimulate failures go to onFail; close, video finish and skip go to onFinish; other
        // states are ignored.
        PositionAdManager2.setAdListener(position, object : InfoCallback {
            override fun onInfo(info: AdInfo3) {
                when (info.state) {
                    TorreRixAdState.AD_LOAD_FAIL -> callback.onFail()
                    TorreRixAdState.AD_CLOSED -> callback.onFinish()
                    TorreRixAdState.AD_SHOW_FAIL -> callback.onFail()
                    TorreRixAdState.AD_SHOWED -> callback.onShow()
                    TorreRixAdState.STIMULATE_FAIL -> callback.onFail()
                    TorreRixAdState.VIDEO_FINISH -> callback.onFinish()
                    TorreRixAdState.SKIPPED_VIDEO -> callback.onFinish()
                    else -> {}
                }
            }
        })
        adController?.show(activity)
        if (adController == null) {
            callback.onFail()

        }
    }


    /**
     * 加载广告
     *
     * @param position 广告位id
     * @param viewGroup 广告容器，可为空
     */
    fun loadAd(position: String, activity: Activity, viewGroup: ViewGroup?, adEcpmCallback : EcpmListener? = null) {
        // Stored before the loading check, so a caller arriving while a load is in flight still
        // gets the ecpm when it resolves; a newer callback replaces an older one.
        adEcpmCallback?.let {
            ecpmCallbacks[position] = it
        }

        if (PositionAdManager2.isLoading(position)) {
            return
        }

        // A ready ad re-emits its existing info as AD_LOADED, gives the cached ecpm to the
        // one-shot callback and skips loading.
        if (isAdReady(position)) {
            val oldControl = adInstances[position]
            val oldInfo = oldControl?.adInfo
            oldInfo?.let {
                it.state = TorreRixAdState.AD_LOADED
                adListeners[position]?.onInfo(it)
            }

            val ecpmValue = ecpmValues[position]
            ecpmCallbacks[position]?.onAdEcpm(ecpmValue)
            ecpmCallbacks.remove(position)
            return
        }

        // 重置标记
        shownFlags.remove(position)
        ecpmValues.remove(position)

        // A non-null container selects a container ad; a null one selects a reward video.
        val control =
            if (viewGroup != null) TorreRixAdSdk.lazyInstance.getStore().createContainerAd(activity, viewGroup) else TorreRixAdSdk.lazyInstance.getStore().createRewardVideoAd(
                activity
            )
        adInstances[position] = control

        // Set before preload so that repeat calls return early at the isLoading check.
        loadingFlags[position] = true

        control.preload(position, object : InfoCallback {
            override fun onInfo(info: AdInfo3) {
                when (info.state) {
                    TorreRixAdState.AD_LOADED -> {
                        loadingFlags[position] = false
                        shownFlags[position] = true

                        val control = getAdInstance(position)
                        // The price is truncated, so 12.9 becomes 12; a missing controller or
                        // price gives 0.
                        val ecpmValue = (control?.adInfo?.price ?: 0.0).toInt()
                        ecpmValues[position] = ecpmValue

                        ecpmCallbacks[position]?.onAdEcpm(ecpmValue)
                        ecpmCallbacks.remove(position)
                    }

                    TorreRixAdState.AD_LOAD_FAIL -> {
                        loadingFlags[position] = false
                        shownFlags[position] = false

                        // A null ecpm tells waiting callers the load produced no price.
                        ecpmCallbacks[position]?.onAdEcpm(null)
                        ecpmCallbacks.remove(position)
                    }

                    TorreRixAdState.AD_SHOW_FAIL -> {
                        loadingFlags[position] = false
                        shownFlags[position] = false
                    }

                    // Once shown, the ad stops counting as ready, so the next loadAd fetches a new
                    // one.
                    TorreRixAdState.AD_SHOWED -> {
                        shownFlags[position] = false
                    }

                    else -> {}
                }

                Logger4.info(StringCipherUtil.encode(""), position + ":" + info.state.name)

                // Forwarded after the flags change, so a listener calling isAdReady sees the
                // updated state.
                adListeners[position]?.onInfo(info)
            }
        })
    }

    /**
     * Readiness needs both the controller's isReady and the unshown flag; a not-ready controller
     * is removed together with its flag.
     */
    fun isAdReady(position: String): Boolean {
        val isReady = adInstances[position]?.isReady() ?: false
        return if (isReady) {
            shownFlags.containsKey(position) && shownFlags[position] == true
        } else {
            shownFlags.remove(position)
            adInstances.remove(position)
            false
        }
    }

    /**
     * 销毁所有广告实例。
     */
    fun destroyAll() {
        // Loading flags, cached ecpm values and pending ecpm callbacks are left in place.
        for (position in adInstances.keys) {
            adInstances[position]?.destroy()
        }
        adInstances.clear()
        shownFlags.clear()

        adListeners.clear()
    }

    fun destroyAd(position: String) {
        adInstances[position]?.destroy()
        adInstances.remove(position)
        shownFlags.remove(position)

        adListeners.remove(position)
    }

    /**
     * Returns null when no load has stored a controller or it was removed.
     */
    fun getAdInstance(position: String): AdController2? {
        return adInstances[position]
    }
}
