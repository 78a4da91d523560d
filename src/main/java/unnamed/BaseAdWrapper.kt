/*
 * Bridges an AdDelegate's listener events to a caller's InfoCallback and to the SDK-wide status
 * callback. Subclasses load through loadAndShow, which must run super first so the callback and
 * autoShow flag are stored; loadAd and preload call it with autoShow off. Each listener event
 * becomes a TorreRixAdState via notifyState, which stamps that state onto the delegate's AdInfo
 * and forwards it. When the ad reports ready and autoShow is set, it shows itself if it was built
 * with an Activity context.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.annotation.CallSuper
import com.google.gson.Gson
import com.ju.lang.ad.TorreRixAdSdk
import com.ju.lang.ad.constants.TorreRixAdState

abstract class BaseAdWrapper(val context: Context) : AdListenerAdapter(), AdController2 {

    private var callback: InfoCallback? = null
    private var autoShow = false
    var adDelegate: AdDelegate? = null


    /**
     * The autoShow argument replaces any value set earlier by withAutoShow, so loadAd and preload
     * always reset it to false.
     */
    @CallSuper
    override fun loadAndShow(adPlace: String, autoShow: Boolean, rewarded: Boolean, callback: InfoCallback) {
        this.callback = callback
        this.autoShow = autoShow
    }

    /**
     * False when no delegate is attached.
     */
    override fun isReady() = adDelegate?.isReady() ?: false


    override fun show(activity: Activity) {
        if (!activity.isDestroyed && !activity.isFinishing) {
            adDelegate?.show(activity)
        }
    }

    override fun onAdReady() {
        notifyState(TorreRixAdState.AD_LOADED)
        // A non-Activity context, such as an application context, never auto-shows even with
        // autoShow set.
        if (autoShow && context is Activity) {
            show(context)
        }
    }

    override fun onAdClose() {
        notifyState(TorreRixAdState.AD_CLOSED)
    }

    override fun onAdLoadError(error: String?) {
        notifyState(TorreRixAdState.AD_LOAD_FAIL, error)
    }


    override fun onVideoPause() {
        notifyState(TorreRixAdState.STIMULATE_SUCCESS)
    }


    override fun loadAd(adPlace: String, callback: InfoCallback) {
        loadAndShow(adPlace, autoShow = false, rewarded = true, callback)
    }

    /**
     * Differs from loadAd only in passing rewarded as false.
     */
    override fun preload(adPlace: String, callback: InfoCallback) {
        loadAndShow(adPlace, autoShow = false, rewarded = false, callback)
    }


    override fun onClick() {
        notifyState(TorreRixAdState.AD_CLICKED)
    }


    override fun onRewardEarned() {
        notifyState(TorreRixAdState.AD_SHOWED)
    }

    override fun onVideoStart() {
        notifyState(TorreRixAdState.VIDEO_FINISH)
    }

    override fun onVideoEnd() {
        notifyState(TorreRixAdState.REWARD_FINISH)
    }

    override fun onSkipVideo() {
        notifyState(TorreRixAdState.SKIPPED_VIDEO)
    }

    override fun onPlayFailed(error: String?) {
        notifyState(TorreRixAdState.STIMULATE_FAIL, error)
    }

    override fun onPlayError(error: String?) {
        Logger4.info(StringCipherUtil.encode("") + error)
        notifyState(TorreRixAdState.AD_SHOW_FAIL, error)
    }


    override fun onAdDismissed() {
        notifyState(TorreRixAdState.AD_SHOW_FAIL)
    }

    override fun hide() {
        adDelegate?.load()
    }

    override fun onInfoUpdate() {
        notifyState(TorreRixAdState.AD_EXTRA_REWARD)
    }

    override fun withAutoShow(show: Boolean): AdController2 {
        this.autoShow = show
        return this
    }

    override fun getParams(): ObservableViewState? {
        return adDelegate?.getParams()
    }

    override fun setParams(params: ObservableViewState) {
    }

    override fun getAdInfo(): AdInfo3? {
        return adDelegate?.getAdInfo()
    }



    @CallSuper
    override fun destroy() {
        adDelegate?.destroy()
    }


    /**
     * Sets state and errorMessage on the AdInfo the delegate returns and passes that object to the
     * callback; errorMessage becomes null for events that carry no error. With no delegate or no
     * info, only the SDK status callback is notified.
     */
    private fun notifyState(newState: TorreRixAdState, errorMessage: String? = null) {
        val adInfo = adDelegate?.getAdInfo()
        adInfo?.let {
            it.state = newState
            it.errorMessage = errorMessage
            callback?.onInfo(it)
        }
        // Debug mode logs the serialized info; when there is no info, Gson writes null.
        if (TorreRixAdSdk.lazyInstance.isDebugEnabled()) {
            val msg = Gson().toJson(adInfo)
            Logger4.info(StringCipherUtil.encode(""), "${newState.name}${StringCipherUtil.encode("")}${msg}")
        }

        TorreRixAdSdk.lazyInstance.getAdStatusCallback()?.onAdStatusChanged(newState)
    }

}
