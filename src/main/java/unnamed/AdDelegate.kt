/*
 * Contract for one ad source: it loads, reports readiness, shows on an activity, exposes info and
 * params, and forwards events to a listener.
 */
package unnamed

import android.app.Activity

interface AdDelegate {
    fun destroy()

    /**
     * 获取参数
     */
    fun getParams(): ObservableViewState?

    /**
     * 广告是否可用
     */
    fun isReady(): Boolean

    fun load()

    /**
     * 显示广告
     */
    fun show(activity: Activity)

    /**
     * 获取广告信息
     */
    fun getAdInfo(): AdInfo3

    fun prepare()


    fun setAdListener(adListener: AdListenerAdapter)
}
