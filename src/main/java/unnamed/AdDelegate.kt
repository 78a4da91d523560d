package unnamed

import android.app.Activity

interface AdDelegate {
    fun destroy()

    /**
     * 获取参数
     */
    val params: ObservableViewState?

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
    val adInfo: AdInfo3

    fun prepare()


    fun setAdListener(adListener: AdListenerAdapter)
}
