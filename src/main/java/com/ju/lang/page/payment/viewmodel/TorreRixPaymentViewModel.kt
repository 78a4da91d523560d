/*
 * Drives a points-and-reward page flow. It shows a loading dialog while an ad loads through
 * BusinessAdLoader, then schedules a delayed interaction ad. When the ad is dispatched, it runs
 * the caller's callback and may open one of three activities chosen by groupType. requestPointInfo
 * posts the current points to the server, merges the returned increment and exchange rate into
 * state, and falls back to fixed increments when the response fails. points, status and rate are
 * shared: formatPoint divides by rate, previousAmount subtracts status, and accumulatePoints adds
 * rate.
 */
package com.ju.lang.page.payment.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.ju.lang.ad.constants.TorreRixAdType
import com.ju.lang.page.payment.TorreRixPaymentActivity
import com.ju.lang.page.payment.TorreRixSpendActivity
import com.ju.lang.page.payment.TorreRixWxPacketActivity
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.page.payment.data.TorreRixPaymentPointInfo
import com.ju.lang.page.payment.dialog.TorreRixPaymentLoadingDialog
import com.relax.game.business.ad.BusinessAdLoader
import com.relax.game.business.data.BusinessAdData
import com.relax.game.data.net.RequestNetData
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.AdLoadListener2
import unnamed.AdPreloadManager2
import unnamed.JsonCallback
import unnamed.StringCipherUtil

class TorreRixPaymentViewModel(val groupType: String?) : ViewModel() {
    var points = 0 // 赚豆
    var status = 0 // 最近一次增加的赚豆
    /**
     * Starts at 1 so division and accumulation work before any server reply; requestPointInfo
     * replaces it with the server's exchangeRate.
     */
    private var rate = 1 // 汇率
    /**
     * Only the most recent dialog is kept; showLoadingDialog closes any existing one before
     * replacing it.
     */
    private var loadingDialog: TorreRixPaymentLoadingDialog? = null

    /**
     * Clearing the field makes later calls do nothing, so both onReady and loaded can call this.
     */
    private fun dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
            loadingDialog = null
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    private fun playInteractionAd(activity: Activity, interactionAdProductionId: String) {
        // Runs on GlobalScope rather than viewModelScope, so the 3000 ms wait and the load
        // continue after the ViewModel is cleared, holding the activity reference meanwhile.
        GlobalScope.launch(Dispatchers.Main) {
            delay(3000)
            // The listener ignores every event; this only requests the interaction ad.
            BusinessAdLoader.loadAd(
                activity,
                BusinessAdData(
                    TorreRixAdType.INTERACTION.type,
                    interactionAdProductionId,
                    0
                ),
                object : BusinessAdLoader.AdListener {
                    override fun onReady(ecpm: Int?) {
                    }

                    override fun onLoaded(
                        ecpm: Int?,
                        sameResource: Boolean?,
                        adType: Int?,
                        adPlaform: String?
                    ) {

                    }

                    override fun loaded() {

                    }

                })
        }
    }

    private fun showLoadingDialog(activity: Activity) {
        if (loadingDialog != null) {
            dismissLoadingDialog()
        }

        loadingDialog = TorreRixPaymentLoadingDialog(activity)
        loadingDialog!!.show()
    }

    fun loadAd(
        activity: Activity,
        advertisingData: BusinessAdData,
        interactionAdProductionId: String,
        onCallback: () -> Unit
    ) {
        // The dialog is dismissed by whichever of onReady or loaded fires first.
        showLoadingDialog(activity)
        BusinessAdLoader.loadAd(activity, advertisingData, object : AdLoadListener2() {
            override fun onReady(ecpm: Int?) {
                dismissLoadingDialog()
                playInteractionAd(
                    activity,
                    interactionAdProductionId
                )
            }

            // onCallback runs before the target activity starts, so caller updates happen first.
            override fun onDispatched() {
                onCallback()
                openTargetActivity(activity)
            }

            override fun loaded() {
                super.loaded()
                dismissLoadingDialog()
            }
        })
    }

    // 页内播放视频广告，播完回调（不再打开页面）
    fun showVideoAd(
        activity: Activity,
        advertisingData: BusinessAdData,
        interactionAdProductionId: String,
        onCallback: () -> Unit
    ) {
        showLoadingDialog(activity)
        BusinessAdLoader.loadAd(activity, advertisingData, object : AdLoadListener2() {
            override fun onReady(ecpm: Int?) {
                dismissLoadingDialog()
                playInteractionAd(activity, interactionAdProductionId)
            }

            // Same flow as loadAd, except dispatch only runs onCallback and opens no activity.
            override fun onDispatched() {
                onCallback()
            }

            override fun loaded() {
                super.loaded()
                dismissLoadingDialog()
            }
        })
    }

    // 当前赚豆 / 上一次增加前的赚豆
    fun currentAmount(): Int = points

    /**
     * Value before the latest increment, e.g. points 90 after an increment of 2 gives 88.
     * accumulatePoints leaves status unchanged, so this also rises by rate after it.
     */
    fun previousAmount(): Int = points - status

    fun requestInteractionAd(activity: Activity, interactionAdProductionId: String){
        AdPreloadManager2.requestAd(interactionAdProductionId, activity)
    }

    // 按汇率换算赚豆并去掉末尾的零
    fun formatPoint(point: Int): String {
        // Zero returns before any division.
        if (point == 0) return StringCipherUtil.decode("")
        // Divides by rate to four decimals with half-even rounding, e.g. point 150 and rate 100
        // give "1.5000" before the replacements below. A rate of 0 makes divide throw
        // ArithmeticException.
        val divide =
            BigDecimal(point).divide(BigDecimal(rate), 4, RoundingMode.HALF_EVEN).toPlainString()
        var result = divide.replace(StringCipherUtil.decode("").toRegex(), "")
        if (result.endsWith(StringCipherUtil.decode(""))) {
            result = result.replace(StringCipherUtil.decode(""), "")
        }
        return result
    }

    // 打开里面页面
    fun openTargetActivity(activity: Activity) {
        // Null or empty groupType opens the payment page, a groupType equal to the decoded value
        // opens the spend page, and any other value opens the packet page.
        val targetClass = if (groupType.isNullOrEmpty()) {
            TorreRixPaymentActivity::class.java
        } else {
            if (groupType == StringCipherUtil.decode("")) {
                TorreRixSpendActivity::class.java
            } else {
                TorreRixWxPacketActivity::class.java
            }
        }

        val intent = Intent(activity, targetClass)
        // Both extras come from TorreRixPaymentDataManager constants, not from this ViewModel's
        // state.
        intent.putExtra(StringCipherUtil.decode(""), TorreRixPaymentDataManager.COUNT_DOWN_TIME)
        intent.putExtra(StringCipherUtil.decode(""), TorreRixPaymentDataManager.FROM_TYPE)
        activity.startActivity(intent)
    }

    // 获取赚赚豆
    fun requestPointInfo(onCallback: () -> Unit) {
        val json = JSONObject()
        val params = JSONObject()
        // groupType is sent only when present; the current points are always sent, so the server
        // sees the running total.
        if (!groupType.isNullOrEmpty()) {
            params.put(StringCipherUtil.decode(""), groupType)
        }
        params.put(StringCipherUtil.decode(""), points)
        json.put(StringCipherUtil.decode(""), params)
        json.put(StringCipherUtil.decode(""), StringCipherUtil.decode(""))
        RequestNetData.postReq(json, object : JsonCallback {
            override fun callback(jsonObject: JSONObject) {
                val code: Int = jsonObject.optInt(StringCipherUtil.decode(""))
                var result = ""
                var isSuccess = false
                // Only a code from 200 to 299 counts as success; a missing code reads as 0 and
                // fails.
                if (code in 200..299) {
                    isSuccess = true
                }

                result = jsonObject.optString(StringCipherUtil.decode(""), "")
                if (isSuccess && !result.isNullOrBlank()) {
                    // fastjson reads the outer body, then Gson maps one nested string field to
                    // TorreRixPaymentPointInfo.
                    val jsonData = JSON.parseObject(result)
                    var jsonResult: String? = ""
                    if (jsonData != null) {
                        jsonResult = jsonData.getString(StringCipherUtil.decode(""))
                    }
                    if (jsonResult.isNullOrEmpty()) {
                        jsonResult = ""
                    }
                    // On success with an empty nested field or a null parse, no state changes, yet
                    // onCallback still runs.
                    if (jsonResult.isNotEmpty()) {
                        val data = Gson().fromJson(
                            jsonResult,
                            TorreRixPaymentPointInfo::class.java
                        )
                        if (data != null) {
                            // Adds addPoint to the total, records it as the last increment, and
                            // replaces rate.
                            this@TorreRixPaymentViewModel.points =
                                this@TorreRixPaymentViewModel.points.plus(data.addPoint)
                            this@TorreRixPaymentViewModel.status = data.addPoint
                            this@TorreRixPaymentViewModel.rate = data.exchangeRate
                        }
                    }
                } else {
                    // On failure or a blank body, a zero total becomes 88 and any other total
                    // grows by 2; e.g. 0 becomes 88, so previousAmount is 86.
                    this@TorreRixPaymentViewModel.points =
                        if (this@TorreRixPaymentViewModel.points == 0) 88 else this@TorreRixPaymentViewModel.points + 2
                    this@TorreRixPaymentViewModel.status = 2
                }

                // Runs on every response path.
                onCallback()
            }
        })
    }

    fun accumulatePoints() {
        // Adds one rate's worth, e.g. rate 100 adds 100 points, which formatPoint shows as one
        // more unit.
        points = points.plus(rate)
    }

    // 计算
    fun formatRemainRate(money: String): String {
        // Computes 100 minus money to four decimals with half-up rounding, e.g. "99.5" gives
        // "0.5000"; non-numeric money makes BigDecimal throw NumberFormatException.
        var result = BigDecimal(100).subtract(BigDecimal(money))
            .setScale(4, RoundingMode.HALF_UP).toPlainString()
        result = result.replace(StringCipherUtil.decode("").toRegex(), "")
        if (result.endsWith(StringCipherUtil.decode(""))) {
            result = result.replace(StringCipherUtil.decode(""), "")
        }
        // Any result not above zero, e.g. money of "100" or more, is replaced by a fixed value
        // from StringCipherUtil.
        if (!(result.toDouble() > 0)) {
            result = StringCipherUtil.decode("")
        }
        return result
    }


}
