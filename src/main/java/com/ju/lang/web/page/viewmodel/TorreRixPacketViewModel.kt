/*
 * Drives a reward-packet screen: it builds JSON requests for rewards, start-up data, the cash list
 * and cash-out items, and sends them through RequestNetData. Each response handler treats a code
 * from 200 to 299 as success, reads a data string, pulls an inner JSON field out of it and parses
 * that with Gson into a data class. The results are stored in the shared TorreRixPacketDataManager
 * singleton, whose points, WeChat data and video counts other methods here read back later.
 * Cash-out paths first check the stored WeChat binding and may open the bind dialog before going
 * on. Ads are loaded and shown from a coroutine on the main dispatcher.
 */
package com.ju.lang.web.page.viewmodel

import android.app.Activity
import android.widget.Toast

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.ju.lang.web.page.data.TorreRixPacketAdResultData
import com.ju.lang.web.page.data.TorreRixPacketAddRewardsData
import com.ju.lang.web.page.data.TorreRixPacketCashListData
import com.ju.lang.web.page.data.TorreRixPacketDataManager
import com.ju.lang.web.page.data.TorreRixPacketInitData
import com.ju.lang.web.page.data.TorreRixPacketLuckResultData
import com.ju.lang.web.page.dialog.TorreRixPacketBindWechatDialog
import com.ju.lang.web.page.dialog.TorreRixPacketTxResultDialog
import com.relax.game.business.ad.BusinessAdLoader
import com.relax.game.business.ad.BusinessBidAdLoader
import com.relax.game.business.config.CommonConfig
import com.relax.game.data.net.RequestNetData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import unnamed.AdLoadListener2
import unnamed.PageTracker
import unnamed.JsonCallback
import unnamed.StringCipherUtil

class TorreRixPacketViewModel : TorreRixPacketBaseViewModel() {

    /**
     * Bound to the main dispatcher, so the loading dialog, ad display and callbacks launched from
     * it run on the UI thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Shows the cash-out result at once when WeChat is bound, or after a successful bind; a failed
     * bind only shows a toast.
     */
    private fun checkWechatBindingAndCashOut(activity: Activity, point: Int, cashOutId: Long?) {
        val weChat = TorreRixPacketDataManager.instance.weChatData
        // A binding counts as present when either the avatar URL or the nickname is non-empty; if
        // weChatData is null, both checks see null and the bind path is taken.
        if (!weChat?.avatarUrl.isNullOrEmpty() || !weChat?.nickname.isNullOrEmpty()) {
            // 已绑定微信，显示提现结果
            showTxResultDialog(activity, point, cashOutId)
        } else {
            // 引导绑定微信
            PageTracker.track(StringCipherUtil.encode(""))
            val bindWechatDialog = TorreRixPacketBindWechatDialog(activity) { isSuccess ->
                if (isSuccess) {
                    PageTracker.track(StringCipherUtil.encode(""))
                    // 绑定成功后显示提现结果
                    showTxResultDialog(activity, point, cashOutId)
                } else {
                    Toast.makeText(activity, StringCipherUtil.encode(""), Toast.LENGTH_LONG).show()
                }
            }
            // Channels of 200 or above start the bind flow directly without showing the dialog;
            // lower channels show the dialog first.
            if (CommonConfig.activityChannel.toInt() >= 200) {
                bindWechatDialog.bindWechat()
            } else {
                bindWechatDialog.show()
            }
        }
    }

    /**
     * Posts a reward claim and hands the parsed result to the callback, or null when the code is
     * outside 200..299, the data is blank or the inner field is empty.
     */
    fun addRewards(
        addType: Int,
        adSource: String? = null,
        adType: Int? = null,
        ecpm: Int? = null,
        type: Int? = null,
        callback: (TorreRixPacketAddRewardsData?) -> Unit
    ) {
        val jsonObject = JSONObject()
        val innerJsonObject = JSONObject()
        innerJsonObject.put(StringCipherUtil.encode(""), addType)
        // A missing type is sent as 0. The ad source, ad type and ecpm are added only when they
        // are non-null, so absent values leave their keys out.
        innerJsonObject.put(StringCipherUtil.encode(""), type ?: 0)
        adSource?.let {
            innerJsonObject.put(StringCipherUtil.encode(""), it)
        }
        adType?.let {
            innerJsonObject.put(StringCipherUtil.encode(""), it)
        }
        ecpm?.let {
            innerJsonObject.put(StringCipherUtil.encode(""), ecpm)
        }
        jsonObject.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""))
        jsonObject.put(StringCipherUtil.encode(""), innerJsonObject)
        RequestNetData.request(jsonObject, object : JsonCallback {
            override fun callback(json: JSONObject) {
                val code = json.optInt(StringCipherUtil.encode(""))
                val success = code in 200..299
                val dataStr = json.optString(StringCipherUtil.encode(""), "")
                var rewardsData: TorreRixPacketAddRewardsData? = null
                if (success && dataStr.isNotBlank()) {
                    val encodeData = JSON.parseObject(dataStr)
                        ?.getString(StringCipherUtil.encode("")) ?: ""
                    if (encodeData.isNotEmpty()) {
                        rewardsData = Gson().fromJson(encodeData, TorreRixPacketAddRewardsData::class.java)
                        // Point total and exchange rate are overwritten only when the response
                        // carries them; a null integral or field keeps the stored value.
                        TorreRixPacketDataManager.instance.userTotalPoint =
                            rewardsData.integral?.point ?: TorreRixPacketDataManager.instance.userTotalPoint
                        TorreRixPacketDataManager.instance.exchangeRate =
                            rewardsData.integral?.exchangeRate ?: TorreRixPacketDataManager.instance.exchangeRate
                    }
                }
                callback.invoke(rewardsData)
            }
        })
    }

    /**
     * Loads start-up data once. The requestIndex flag blocks repeat calls while a request is in
     * flight and after any success.
     */
    fun loadInitData(callback: () -> Unit) {
        if (TorreRixPacketDataManager.instance.requestIndex) return
        TorreRixPacketDataManager.instance.requestIndex = true

        val jsonObject = JSONObject()
        jsonObject.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""))
        RequestNetData.request(jsonObject, object : JsonCallback {
            override fun callback(json: JSONObject) {
                val code = json.optInt(StringCipherUtil.encode(""))
                val success = code in 200..299
                val dataStr = json.optString(StringCipherUtil.encode(""), "")
                if (success && dataStr.isNotBlank()) {
                    val encodeData = JSON.parseObject(dataStr)
                        ?.getString(StringCipherUtil.encode("")) ?: ""
                    if (encodeData.isNotEmpty()) {
                        val initData = Gson().fromJson(encodeData, TorreRixPacketInitData::class.java)

                        TorreRixPacketDataManager.instance.initData = initData
                        TorreRixPacketDataManager.instance.weChatData = initData?.weChat
                        updateLuckData(initData?.userLeLuckDrawRecord)
                    }
                    // Runs for every successful code with non-blank data, even when the inner
                    // field is empty and nothing is stored; requestIndex then stays true, so later
                    // calls return at once without a callback.
                    callback.invoke()
                    return
                }
                // Reached only on failure; clearing the flag lets a later call try again.
                TorreRixPacketDataManager.instance.requestIndex = false
            }
        })
    }

    /**
     * Type 2 credits points locally, e.g. a total of 500 plus a 30-point result gives 530. Any
     * other type goes to the WeChat check and cash-out result. A null result does nothing.
     */
    fun handleLuckResult(activity: Activity, luckResultData: TorreRixPacketLuckResultData?) {
        luckResultData?.let {
            if (it.type == 2) {
                PageTracker.trackValue(StringCipherUtil.encode(""), StringCipherUtil.encode(""), it.point)
                TorreRixPacketDataManager.instance.userTotalPoint += it.point
            } else {
                checkWechatBindingAndCashOut(activity, it.point, it.cashOutId)
            }
        }
    }

    /**
     * Shows a loading dialog, picks an ad by bidding from the start-up config's list and shows it.
     * The callback gets null when there is no config or no usable position, and otherwise gets it
     * from onDispatched.
     */
    fun playQuickCompAd(activity: Activity, luckDraw: Boolean, callback: (TorreRixPacketAdResultData?) -> Unit) {
        showLoadingDialog(activity)
        scope.launch {
            // With no start-up data or no comp config, the coroutine stops here after closing the
            // loading dialog.
            val compConfig = TorreRixPacketDataManager.instance.initData?.fastEarnMoneyCompAdConfigList
                ?: run {
                    dismissLoadingDialog()
                    callback.invoke(null)
                    return@launch
                }
            val adConfig = BusinessBidAdLoader.loadBidAd(compConfig, activity)
            // Only a position id that differs from this encoded value is shown; otherwise the
            // loading dialog is closed and null is returned.
            if (adConfig.positionId != StringCipherUtil.encode("")) {
                BusinessAdLoader.showAd(activity, adConfig, object : AdLoadListener2() {
                    override fun loaded() {
                        super.loaded()
                        dismissLoadingDialog()
                    }

                    // Opens the packet activity first, then reports null if finished is already
                    // set, or the platform, ad type, same-resource value and ecpm otherwise.
                    override fun onDispatched() {
                        startPacketActivity(activity)
                        if (finished) {
                            callback(null)
                        } else {
                            callback.invoke(TorreRixPacketAdResultData(adPlatform, adType, sameResource, ecpm))
                        }
                    }

                    // Closes the loading dialog when the ad finishes, in case loaded never fired;
                    // an extra tracking event is sent for luck draws.
                    override fun finished(ecpm: Int?) {
                        super.finished(ecpm)
                        dismissLoadingDialog()
                        if (luckDraw) {
                            PageTracker.track(StringCipherUtil.encode(""))
                        }
                    }
                })
            } else {
                dismissLoadingDialog()
                callback.invoke(null)
            }
        }
    }

    /**
     * Refreshes the stored cash list. The callback runs after every response, so the caller must
     * cope with unchanged or stale data on failure.
     */
    fun loadCashList(callback: () -> Unit) {
        val jsonObject = JSONObject()
        jsonObject.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""))
        RequestNetData.request(jsonObject, object : JsonCallback {
            override fun callback(json: JSONObject) {
                val code = json.optInt(StringCipherUtil.encode(""))
                val success = code in 200..299
                val dataStr = json.optString(StringCipherUtil.encode(""), "")
                if (success && dataStr.isNotBlank()) {
                    val encodeData = JSON.parseObject(dataStr)
                        ?.getString(StringCipherUtil.encode("")) ?: ""
                    if (encodeData.isNotEmpty()) {
                        val cashListData = Gson().fromJson(encodeData, TorreRixPacketCashListData::class.java)

                        TorreRixPacketDataManager.instance.cashListData = cashListData
                    }
                }
                callback.invoke()
            }
        })
    }

    /**
     * A non-empty rule string is shown as a toast and no request is made. Otherwise the request is
     * sent only after the WeChat binding is confirmed.
     */
    fun requestCashItem(activity: Activity, id: Long, rule: String) {
        if (rule.isNotEmpty()) {
            Toast.makeText(activity, rule, Toast.LENGTH_LONG).show()
        } else {
            checkBindWechat(activity) {
                if (it) {
                    val jsonObject = JSONObject()
                    val innerJsonObject = JSONObject()
                    innerJsonObject.put(StringCipherUtil.encode(""), id)
                    jsonObject.put(StringCipherUtil.encode(""), innerJsonObject)
                    jsonObject.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""))
                    RequestNetData.request(jsonObject, object : JsonCallback {
                        override fun callback(json: JSONObject) {
                            val code = json.optInt(StringCipherUtil.encode(""))
                            val success = code in 200..299
                            val dataStr = json.optString(StringCipherUtil.encode(""), "")
                            if (success && dataStr.isNotBlank()) {
                                // The data string is parsed twice, once for the status and once
                                // for the message. A null parse gives status -1, so only a parsed
                                // status of 0 shows the fixed success toast; any other status
                                // shows the server message.
                                val status = JSON.parseObject(dataStr)
                                    ?.getIntValue(StringCipherUtil.encode("")) ?: -1
                                val msg = JSON.parseObject(dataStr)
                                    ?.getString(StringCipherUtil.encode("")) ?: StringCipherUtil.encode("")
                                if (status.toInt() == 0) {
                                    Toast.makeText(activity, StringCipherUtil.encode(""), Toast.LENGTH_LONG).show()
                                } else {
                                    Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
                                }
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Passes the dialog the videos still needed, e.g. a target of 10 with 7 watched gives 3; the
     * value is not clamped, so it can be zero or negative.
     */
    private fun showTxResultDialog(activity: Activity, point: Int, cashOutId: Long?) {
        PageTracker.trackValue(StringCipherUtil.encode(""), StringCipherUtil.encode(""), point)
        val txResDialog = TorreRixPacketTxResultDialog(
            activity,
            point,
            TorreRixPacketDataManager.instance.nextTargetVideoCount - TorreRixPacketDataManager.instance.currentVideoCount,
            cashOutId,
        )
        txResDialog.show()
    }

    /**
     * Calls back true at once when bound. Otherwise the bind dialog's result is passed through,
     * with a toast first on failure.
     */
    private fun checkBindWechat(activity: Activity, callback: (Boolean) -> Unit) {
        // 检查是否已绑定微信
        val weChat = TorreRixPacketDataManager.instance.weChatData
        if (!weChat?.avatarUrl.isNullOrEmpty() || !weChat?.nickname.isNullOrEmpty()) {
            callback.invoke(true)
            return
        }

        // The callback runs after the dialog reports, so on a bind failure requestCashItem gets
        // false and sends nothing.
        val bindWechatDialog = TorreRixPacketBindWechatDialog(activity) {
            if (!it) {
                Toast.makeText(activity, StringCipherUtil.encode(""), Toast.LENGTH_LONG).show()
            }
            callback.invoke(it)
        }

        if (CommonConfig.activityChannel.toInt() >= 200) {
            bindWechatDialog.bindWechat()
        } else {
            bindWechatDialog.show()
        }
    }
}
