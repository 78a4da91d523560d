/*
 * Preloads reward-video ads and caches one loader per key so a later request can reuse an ad that
 * has already loaded instead of fetching it again. loadAdWithKey is the single entry point: it
 * checks the loading flag, then readiness, and only then creates a loader from the SDK and starts
 * a load. The load callback updates the shared loading, ready and eCPM maps, fires any pending
 * eCPM callback once, and then forwards every event to the listener registered for that key. All
 * of these maps are keyed by the ad key, not by the placement id.
 */
package unnamed

import android.app.Activity
import com.ju.lang.ad.TorreRixAdSdk
import com.ju.lang.ad.constants.TorreRixAdState

object AdPreloadManager2 {

    private val logTag = StringCipherUtil.encode("")

    // 维护一个广告预加载管理的map，key是广告位置，value是广告加载器
    private var adLoaders: MutableMap<String, AdController2> = mutableMapOf()

    // 维护一个广告预加载管理的map，记录某个key的广告是否正在加载返回，则需要等待结果返回
    private var loadingFlags: MutableMap<String, Boolean> = mutableMapOf()

    // 维护一个广告预加载管理的map，记录某个key的广告是否准备就绪
    private var readyFlags: MutableMap<String, Boolean> = mutableMapOf()

    // 维护一个广告预加载管理的map，预加载返回的Ecpm
    private var ecpmByPosition: MutableMap<String, Int> = mutableMapOf()

    // 监听广告加载状态
    private var listeners: MutableMap<String, InfoCallback> = mutableMapOf()

    // 加载结果返回时回调Ecpm，回调后移除
    private val callbacks: MutableMap<String, EcpmListener> = mutableMapOf()

    // 销毁并清空所有广告加载器
    fun releaseAll() {
        adLoaders.keys.forEach { key ->
            val adLoader = adLoaders[key]
            adLoader?.destroy()
        }
        adLoaders.clear()
        readyFlags.clear()
        listeners.clear()
    }

    fun isLoading(position: String): Boolean {
        val f = loadingFlags.containsKey(position) && loadingFlags[position] == true
        return f
    }

    /**
     * Besides answering, this drops the cached loader and its ready flag whenever the loader is
     * missing or reports not ready, so the next load call creates a fresh loader.
     */
    fun isReady(position: String): Boolean {
        val adLoader = adLoaders[position]

        return if (adLoader != null && adLoader.isReady()) {
            readyFlags.containsKey(position) && readyFlags[position] == true
        } else {
            // 广告加载器不存在或未就绪，清除记录
            readyFlags.remove(position)
            adLoaders.remove(position)
            false
        }
    }

    // 位置id，广告key，activity页面
    fun loadAdWithKey(position: String, key: String, activity: Activity, callback: EcpmListener? = null) {
        if (callback != null) {
            callbacks[key] = callback
        }
        if (isLoading(key)) {
            return
        } else if (isReady(key)) {
            val listener = listeners[key]
            val adLoader = getAdLoader(key)
            if (adLoader != null) {
                val info = adLoader.adInfo
                // Overwrites the cached info's state so the listener receives a replayed loaded
                // event for the reused ad.
                info?.state = TorreRixAdState.AD_LOADED
                if (listener != null) {
                    listener.onInfo(info!!)
                }
            }
            val ecpm = ecpmByPosition[key]
            callback?.onAdEcpm(ecpm)
            return
        } else {
            // Clears any previous result before marking the key as loading, so isReady and the
            // cached eCPM cannot report a stale ad during the new load.
            readyFlags.remove(key)
            ecpmByPosition.remove(key)
            loadingFlags[key] = true
        }

        // 创建广告加载器并监听广告事件
        val adLoader = TorreRixAdSdk.lazyInstance
            .getStore()
            .createRewardVideoAd(activity)
        // Registered before loadAd so that getAdLoader(key) inside the callback finds this loader.
        adLoaders[key] = adLoader
        adLoader.loadAd(position, object : InfoCallback {
            override fun onInfo(info: AdInfo3) {
                //该回调返回广告事件：加载成功，曝光，点击，跳过，关闭，失败
                when (info.state) {
                    TorreRixAdState.AD_LOADED -> {
                        Logger4.info(StringCipherUtil.encode(""), position + StringCipherUtil.encode(""))
                        readyFlags[key] = true
                        loadingFlags[key] = false // 加载已结束，就绪的广告由就绪分支返回，无需从新加载

                        val loader = getAdLoader(key)
                        // The price becomes an Int, or 0 when the loader, its info or the price is
                        // null. For example, a price of 12.0 is stored as 12.
                        val ecpm = loader?.adInfo?.price?.toInt() ?: 0
                        ecpmByPosition[key] = ecpm
                        callbacks[key]?.onAdEcpm(ecpm)
                        // Removing the callback after firing it means each waiting caller is
                        // notified at most once per load.
                        callbacks.remove(key)
                    }

                    TorreRixAdState.AD_LOAD_FAIL -> {
                        Logger4.info(StringCipherUtil.encode(""), position + StringCipherUtil.encode(""))
                        readyFlags[key] = false
                        loadingFlags[key] = false
                        // A null eCPM signals failure to the waiting caller.
                        callbacks[key]?.onAdEcpm(null)
                        callbacks.remove(key)
                    }

                    TorreRixAdState.AD_CLICKED -> {
                        Logger4.info(StringCipherUtil.encode(""), position + StringCipherUtil.encode(""))
                    }

                    TorreRixAdState.AD_SHOWED -> {
                        Logger4.info(StringCipherUtil.encode(""), position + StringCipherUtil.encode(""))
                        // Only the loading flag is cleared here. Whether the shown ad is reused is
                        // then decided by the loader's own isReady.
                        loadingFlags[key] = false // 广告被曝光，允许重新请求
                    }
                    TorreRixAdState.AD_SHOW_FAIL -> {
                        Logger4.info(StringCipherUtil.encode(""), position + StringCipherUtil.encode(""))
                        readyFlags[key] = false
                        loadingFlags[key] = false
                        Logger4.info(StringCipherUtil.encode(""), position + StringCipherUtil.encode("") + readyFlags[key])
                    }
                    TorreRixAdState.AD_CLOSED -> {
                        Logger4.info(StringCipherUtil.encode(""), position + StringCipherUtil.encode(""))
                    }

                    TorreRixAdState.SKIPPED_VIDEO -> {
                        Logger4.info(StringCipherUtil.encode(""), position + StringCipherUtil.encode(""))
                    }

                    TorreRixAdState.VIDEO_FINISH -> {
                        Logger4.info(StringCipherUtil.encode(""), position + StringCipherUtil.encode(""))
                    }

                    TorreRixAdState.STIMULATE_SUCCESS -> {
                        Logger4.info(StringCipherUtil.encode(""), position + StringCipherUtil.encode(""))
                    }

                    TorreRixAdState.REWARD_FINISH -> {
                        Logger4.info(StringCipherUtil.encode(""), position + StringCipherUtil.encode(""))
                    }
                    else -> {

                    }
                }
                // The listener is notified after the maps are updated, so it already sees the new
                // loading and ready state.
                val listener = listeners[key]
                if (listener != null) {
                    listener.onInfo(info)
                }
            }
        })

        Logger4.info(logTag, position + StringCipherUtil.encode("") + loadingFlags[key])
        Logger4.info(logTag, StringCipherUtil.encode("") + position)
    }

    fun requestAd(position: String, activity: Activity, callback: EcpmListener? = null) {
        // Uses the placement id as the cache key as well, so each placement holds one cached
        // loader.
        loadAdWithKey(position, position, activity, callback)
    }

    // 获取广告加载器
    fun getAdLoader(position: String): AdController2? {
        return adLoaders[position]
    }

    // 设置监听
    fun setAdListener(position: String, adListener: InfoCallback) {
        this.listeners[position] = adListener
    }

    fun removeAdListener(position: String) {
        this.listeners.remove(position)
    }
}
