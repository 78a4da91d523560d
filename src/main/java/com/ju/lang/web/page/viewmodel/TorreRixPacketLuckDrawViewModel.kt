/*
 * Runs a lucky-draw page's ad and reward flow: it loads a bid-selected rewarded ad, shows banner
 * and interaction ads, fetches a draw list and submits a draw result to the server. playLuckCompAd
 * hands a TorreRixPacketAdResultData snapshot of the watched ad to its caller, who can pass it
 * into lottery so the draw request carries the ad's platform, type and ecpm. Network replies in
 * fetchLuckList and lottery go through the same steps: a status code in 200..299, a non-blank
 * result string, a fastjson lookup of an inner string, then Gson mapping to a data class.
 */
package com.ju.lang.web.page.viewmodel

import android.app.Activity
import android.view.ViewGroup
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.ju.lang.ad.constants.TorreRixAdType
import com.ju.lang.web.page.data.TorreRixPacketAdResultData
import com.ju.lang.web.page.data.TorreRixPacketDataManager
import com.ju.lang.web.page.data.TorreRixPacketLuckListData
import com.ju.lang.web.page.data.TorreRixPacketLuckResultData
import com.relax.game.business.ad.BusinessAdLoader
import com.relax.game.business.ad.BusinessBidAdLoader
import com.relax.game.business.data.BusinessAdData
import com.relax.game.data.net.RequestNetData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.AdLoadListener2
import unnamed.JsonCallback
import unnamed.ToastHelper
import unnamed.StringCipherUtil

class TorreRixPacketLuckDrawViewModel : TorreRixPacketBaseViewModel() {
    /**
     * Coroutines here run on Dispatchers.Main, so the loading dialog calls and callbacks launched
     * from this scope run on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    fun playLuckCompAd(
        mActivity: Activity,
        callback: (TorreRixPacketAdResultData?, Boolean) -> Unit
    ) {
        showLoadingDialog(mActivity)
        scope.launch {
            val initData = TorreRixPacketDataManager.getInstance().initData
            // With no init data or no turntable config list, the dialog closes and the callback
            // gets (null, true) without any ad being tried.
            val adConfigList = initData?.turntableCompAdConfigList ?: run {
                dismissLoadingDialog()
                callback(null, true)
                return@launch
            }
            val data = BusinessBidAdLoader.loadBidAd(
                adConfigList,
                mActivity
            )
            // The ad is loaded only when the bid result's positionId differs from the
            // StringCipherUtil.encode value; otherwise the dialog closes and the callback gets
            // (null, false).
            if (data.positionId != StringCipherUtil.encode("")) {
                BusinessAdLoader.loadAd(
                    mActivity,
                    data,
                    object : AdLoadListener2() {
                        override fun loaded() {
                            super.loaded()
                            dismissLoadingDialog()
                        }

                        // When the listener's finished flag is set, the caller gets null ad data;
                        // otherwise it gets the listener's adPlatform, adType, sameResource and
                        // ecpm. The Boolean is true in both branches, after startPacketActivity
                        // has run.
                        override fun onDispatched() {
                            startPacketActivity(mActivity)
                            if (finished) {
                                callback(null, true)
                            } else {
                                callback(
                                    TorreRixPacketAdResultData(
                                        adPlatform,
                                        adType,
                                        sameResource,
                                        ecpm
                                    ), true
                                )
                            }
                        }

                        // On this path the dialog is closed and a toast is shown; the caller's
                        // callback is not invoked from here.
                        override fun finished(ecpm: Int?) {
                            super.finished(ecpm)
                            dismissLoadingDialog()
                            ToastHelper.show(StringCipherUtil.encode(""))
                        }
                    })
            } else {
                dismissLoadingDialog()
                callback(null, false)
            }
        }
    }

    /**
     * The banner goes into the caller's container under a fixed key from StringCipherUtil.encode.
     */
    fun showBannerAd(mActivity: Activity, bannerContainer: ViewGroup) {
        BusinessAdLoader.showAdInContainer(
            mActivity,
            bannerContainer,
            StringCipherUtil.encode("")
        )
    }

    /**
     * An empty AdLoadListener2 is passed, so no load or dispatch event reaches the caller.
     */
    fun showInteractionAd(mActivity: Activity) {
        BusinessAdLoader.loadAd(
            mActivity,
            BusinessAdData(
                TorreRixAdType.INTERACTION.type,
                StringCipherUtil.encode(""),
                1
            ),
            object : AdLoadListener2() {}
        )
    }

    fun fetchLuckList(listCallback: (TorreRixPacketLuckListData?) -> Unit) {
        val jsonObject = JSONObject()
        jsonObject.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""))
        RequestNetData.request(jsonObject, object : JsonCallback {
            override fun callback(jsonObject: JSONObject) {
                val code = jsonObject.optInt(StringCipherUtil.encode(""))
                // Any status from 200 to 299 counts as success; for example, 204 passes and 302
                // fails.
                val isSuccess = code in 200..299
                val result = jsonObject.optString(StringCipherUtil.encode(""), "")
                // listCallback is called only on success with a non-blank result, so the caller
                // gets no call at all when the request fails.
                if (isSuccess && !result.isNullOrBlank()) {
                    // If the inner field is missing, jsonData becomes "", and Gson returns null
                    // for empty input, so listCallback can receive null.
                    val jsonData =
                        JSON.parseObject(result)?.getString(StringCipherUtil.encode("")) ?: ""
                    val luckListData = Gson().fromJson(jsonData, TorreRixPacketLuckListData::class.java)
                    listCallback(luckListData)
                }
            }
        })
    }

    fun lottery(
        adResultData: TorreRixPacketAdResultData?,
        lotteryCallback: (TorreRixPacketLuckResultData?) -> Unit
    ) {
        // The server request below is built and sent only from inside requestLuckDraw's callback,
        // whose argument is ignored.
        super@TorreRixPacketLuckDrawViewModel.requestLuckDraw(2,
            adResultData?.adPlaform,
            adResultData?.adType,
            adResultData?.sameResource,
            adResultData?.ecpm,
            { _ ->
                val jsonObject = JSONObject()
                jsonObject.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""))
                val optJsonObject = JSONObject()
                val platform = adResultData?.adPlaform
                // The platform is added only when non-empty and adType only when non-null, while
                // ecpm falls back to 0 when the ad data or its ecpm is null.
                if (!platform.isNullOrEmpty()) {
                    optJsonObject.put(StringCipherUtil.encode(""), platform)
                }
                adResultData?.adType?.let {
                    optJsonObject.put(StringCipherUtil.encode(""), it)
                }
                optJsonObject.put(StringCipherUtil.encode(""), adResultData?.ecpm ?: 0)
                optJsonObject.put(StringCipherUtil.encode(""), 1)
                jsonObject.put(StringCipherUtil.encode(""), optJsonObject)
                RequestNetData.request(jsonObject, object : JsonCallback {
                    override fun callback(jsonObject: JSONObject) {
                        // requestLuckDraw is called again with the same arguments and an empty
                        // callback before the reply is parsed.
                        super@TorreRixPacketLuckDrawViewModel.requestLuckDraw(
                            2,
                            adResultData?.adPlaform,
                            adResultData?.adType,
                            adResultData?.sameResource,
                            adResultData?.ecpm,
                            { }
                        )
                        val code = jsonObject.optInt(StringCipherUtil.encode(""))
                        val isSuccess = code in 200..299
                        val result = jsonObject.optString(StringCipherUtil.encode(""), "")
                        if (isSuccess && !result.isNullOrBlank()) {
                            val jsonData =
                                JSON.parseObject(result)?.getString(StringCipherUtil.encode("")) ?: ""
                            val resultData = Gson().fromJson(jsonData, TorreRixPacketLuckResultData::class.java)
                            // Stored luck data is updated only when parsing gives a non-null
                            // result, yet lotteryCallback is still called with a null result.
                            resultData?.let {
                                super@TorreRixPacketLuckDrawViewModel.updateLuckData(it.userLeLuckDrawRecord)
                            }
                            lotteryCallback(resultData)
                        }
                    }
                })
            })
    }
}
