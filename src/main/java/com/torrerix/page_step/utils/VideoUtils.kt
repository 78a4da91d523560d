/*
 * Shows a rewarded video ad for one ad slot and turns the ad SDK's state events into calls on a
 * business callback and an optional PlayCallback. playVideo rejects a repeat request while one is
 * pending, raises a stored counter up to a limit, and shows a progress dialog. It then either
 * shows a preloaded ad from AdPreloadManager2 or creates and loads a new one. A shared listener
 * closes the dialog on load, show, failure and close events, and decides at close whether a reward
 * is reported.
 */
package com.torrerix.page_step.utils

import android.app.Activity
import android.util.Log

import com.ju.lang.ad.TorreRixAdSdk
import com.ju.lang.ad.constants.TorreRixAdState
import com.torrerix.page_step.dialog.ProgressBarDialog
import com.torrerix.page_step.viewmodel.EveryDayWorkViewModel
import com.relax.game.business.ad.BusinessAdLoader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.InfoCallback
import unnamed.AdController2
import unnamed.AdInfo3
import unnamed.AdPreloadManager2
import unnamed.RewardRepository
import unnamed.StringCipherUtil.encode

object VideoUtils {
    /**
     * Set to the current wall-clock millis each time an ad reports AD_SHOWED.
     */
    private var  lastAdShowTime:Long=0
    /**
     * Ad ids with a request in flight. An id is removed only in the AD_LOADED and AD_LOAD_FAIL
     * branches, so until one of those runs, further playVideo calls for that id return at once.
     */
    private val shownPlaces = mutableListOf<String>()

    fun playVideo(
        activity: Activity,
        adCallback: BusinessAdLoader.BusinessCallback?,
        onCustomCallback: PlayCallback?=null
        ) {
        // Returns without calling any callback, so the caller gets no signal that a repeat request
        // was rejected.
        if (shownPlaces.contains(currentAdId)) {
            return
        }
        val current= adLimiter.getSavedTime(activity)
        val isShown= adLimiter.isRewardShown(activity)
            // The cap is 10 once a reward has been shown, else 5. For example, a saved value of 4
            // with a cap of 5 stores 5, while a saved value of 5 leaves it unchanged.
            val max=if(isShown)10 else 5
            if (current+1 <= max){
                adLimiter.saveTime(current+1,activity)
            }
        val progressDialog= ProgressBarDialog(activity)
        progressDialog.show()
        shownPlaces.add(currentAdId)
        // The listener captures this variable, and it is assigned after the listener is built, so
        // every branch reaches it through safe calls.
        var adInstance: AdController2? = null;
        val listener = object : InfoCallback {
            var rewardAmount: Int? = null
            var isSatisfied:Boolean? = null

            override fun onInfo(adInfo: AdInfo3) {
                when (adInfo.state) {
                    TorreRixAdState.REWARD_FINISH -> {
                        Log.d(encode(""), encode(""))
                    }
                    TorreRixAdState.AD_LOADED -> {
                        Log.d(encode(""), encode(""))
                        progressDialog.dismiss()
                        shownPlaces.remove(currentAdId)
                        // The ad is not shown on a destroyed or finishing activity; the business
                        // callback is told the ad was dismissed instead.
                        if (!activity.isDestroyed&&!activity.isFinishing){
                            adInstance?.show(activity)
                        }else{
                            adCallback?.onAdDismissed()
                        }
                    }
                    TorreRixAdState.AD_SHOWED -> {
                        Log.d(encode(""), encode(""))
                        progressDialog.dismiss()
                        lastAdShowTime = System.currentTimeMillis()
                        // The price is truncated to Int as the reward amount. If the ad info or
                        // price is null, rewardAmount stays null and onReward receives null.
                        adInstance?.getAdInfo()?.price?.let {
                            rewardAmount = it.toInt()
                        }
                        adInstance?.getAdInfo()?.clicked?.let {
                            isSatisfied = it
                        }
                        adCallback?.onReward(rewardAmount)
                    }
                    TorreRixAdState.VIDEO_FINISH -> {
                        Log.d(encode(""), encode(""))
                    }
                    TorreRixAdState.AD_SHOW_FAIL -> {
                        Log.d(encode(""), encode(""))
                        progressDialog.dismiss()
                        adCallback?.onAdDismissed()
                    }
                    TorreRixAdState.AD_EXTRA_REWARD -> {
                        Log.d(encode(""), encode(""))
                    }
                    TorreRixAdState.AD_LOAD_FAIL -> {
                        Log.d(encode(""), encode(""))
                        progressDialog.dismiss()
                        shownPlaces.remove(currentAdId)
                        adCallback?.onAdDismissed()
                        onCustomCallback?.onAdLoadFailed()
                    }
                    TorreRixAdState.AD_CLOSED -> {
                        Log.d(encode(""), encode(""))
                        progressDialog.dismiss()
                        val adType = adInstance?.getAdInfo()?.type?.type
                        // Missing ad info counts as finished, so the reward path runs by default.
                        val isFinish = adInstance?.getAdInfo()?.loaded ?: true
                        // Type and loaded flag are read before destroy, so they are captured
                        // before the loader is torn down.
                        adInstance?.destroy()
                        if (isFinish) {
                            onCustomCallback?.onReward(true)
                            adCallback?.reportReward(rewardAmount, isSatisfied, adType)
                        } else {
                            // On the unfinished path, the callbacks are posted onto the
                            // Main-dispatcher scope instead of being called inline.
                            scope.launch {
                                adCallback?.onAdDismissed()
                                onCustomCallback?.onReward(false)
                            }
                        }
                    }
                    TorreRixAdState.STIMULATE_FAIL -> {
                        Log.d(encode(""), encode(""))
                        progressDialog.dismiss()
                        adCallback?.onAdDismissed()
                    }
                    TorreRixAdState.STIMULATE_SUCCESS -> {
                        Log.d(encode(""), encode(""))
                    }
                    TorreRixAdState.SKIPPED_VIDEO->{
                        // A skip only notifies the custom callback; the progress dialog and the
                        // business callback are left alone.
                        onCustomCallback?.onAdDismissed()
                        Log.d(encode(""), encode(""))
                    }
                    else -> {
                    }
                }
            }
        }
        val instance = AdPreloadManager2

        // 判断是否有可用缓存
        if (instance.isReady(currentAdId)) {
            // 直接获取预加载的广告实例
            adInstance = instance.getAdLoader(currentAdId)
            // On the preloaded path, the listener is attached through the manager instead of
            // through loadAd, and the ad is shown at once without waiting for AD_LOADED.
            instance.setAdListener(currentAdId,listener)
            adInstance?.show(activity)
        } else {
            // 无缓存时按原流程加载广告
            adInstance = TorreRixAdSdk.getInstance().getStore().createRewardVideoAd(activity)
            adInstance.loadAd(currentAdId, listener)
        }
    }
/**
 * Optional caller hooks; onReward carries whether the closed ad counted as finished.
 */
interface PlayCallback{

    fun onReward(isRewarded: Boolean)

    fun onAdLoadFailed()

    fun onAdDismissed()
}
    /**
     * Main-dispatcher scope, used only for the callbacks of an unfinished close.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private var currentAdId = encode("")
    /**
     * Stores the play counter and the reward-shown flag that playVideo reads.
     */
    private val adLimiter=RewardRepository()
    private val dayWorkViewModel=EveryDayWorkViewModel()
}
