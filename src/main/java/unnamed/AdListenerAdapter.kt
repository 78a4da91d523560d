/*
 * Adapts the AdListener2 callback interface to simpler abstract callbacks. Each final override
 * here forwards one AdListener2 event to one abstract method, so subclasses implement only the
 * abstract ones. Error events that carry a ValueItem are reduced to its name. The AdInfo2 passed
 * to onAdInfoUpdated is dropped. onVideoStart, onVideoPause and onAdDismissed stay abstract
 * overrides that subclasses implement directly.
 */
package unnamed

abstract class AdListenerAdapter : AdListener2 {
    /**
     * 广告拉取失败回调
     * @param msg 错误信息
     */
    abstract fun onAdLoadError(msg: String?)

    /**
     * 广告拉取成功回调
     */
    abstract fun onAdReady()

    /**
     * 视频广告播放出错回调
     * @param msg 错误信息
     */
    abstract fun onPlayError(msg: String?)

    /**
     * 激励视频跳过回调
     */
    abstract fun onSkipVideo()

    /**
     * 激励视频开始计时回调
     */
    abstract override fun onVideoStart()

    /**
     * 激励视频暂停回调
     */
    abstract override fun onVideoPause()

    /**
     * 激励视频播放完成回调
     */
    abstract fun onVideoEnd()

    /**
     * 广告点击回调
     */
    abstract fun onClick()

    /**
     * 广告关闭回调
     */
    abstract fun onAdClose()

    /**
     * 广告展示失败回调
     */
    abstract fun onPlayFailed(msg: String?)

    /**
     * 视频广告激励达成回调
     */
    abstract fun onRewardEarned()

    /**
     * 广告关闭回调
     */
    abstract override fun onAdDismissed()

    /**
     * 广告信息更新回调
     */
    abstract fun onInfoUpdate()

    /**
     * A null errorInfo reaches onPlayError as a null msg, so implementations must accept null.
     */
    final override fun onAdError(errorInfo: ValueItem?) {
        // 广告错误回调
        onPlayError(errorInfo?.name)
    }

    final override fun onLoadFailed(errorInfo: ValueItem?) {
        // 广告展示失败回调
        onPlayFailed(errorInfo?.name)
    }

    final override fun onAdClicked() {
        // 广告点击回调
        onClick()
    }

    final override fun onAdClosed() {
        // 广告关闭回调
        onAdClose()
    }

    /**
     * The message is passed on unchanged, null included.
     */
    final override fun onAdFailed(msg: String?) {
        // 广告拉取失败回调
        onAdLoadError((msg))
    }

    final override fun onAdLoaded() {
        // 广告拉取成功回调
        onAdReady()
    }

    final override fun onSkippedVideo() {
        // 激励视频跳过回调
        onSkipVideo()
    }

    final override fun onRewardFinish() {
        // 激励达成
        onVideoEnd()
    }

    /**
     * The info argument is not forwarded, so onInfoUpdate gets no data about what changed.
     */
    final override fun onAdInfoUpdated(info: AdInfo2?) {
        // 广告信息更新回调
        onInfoUpdate()
    }

    final override fun onVideoFinish() {
        // 激励视频播放完成回调
        onVideoStart()
    }

    final override fun onAdShowed() {
        // 广告展示回调
        onRewardEarned()
    }
}
