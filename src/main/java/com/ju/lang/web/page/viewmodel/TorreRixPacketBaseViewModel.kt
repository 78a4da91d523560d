/*
 * Provides a base ViewModel for the packet screens that throttles clicks, opens the packet
 * activity, and keeps at most one loading dialog. It also posts a watch-video record and parses
 * the reply into luck data. That luck data is copied into the shared TorreRixPacketDataManager
 * singleton before the caller's callback runs, so any code reading the manager sees the new
 * counts.
 */
package com.ju.lang.web.page.viewmodel

import android.app.Activity
import android.content.Intent

import androidx.lifecycle.ViewModel

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.ju.lang.web.page.TorreRixPacketActivity
import com.ju.lang.web.page.data.TorreRixPacketDataManager
import com.ju.lang.web.page.data.TorreRixPacketLuckData
import com.ju.lang.web.page.data.TorreRixPacketWatchVideoData
import com.ju.lang.web.page.dialog.TorreRixPacketLoadingDialog
import com.relax.game.data.net.RequestNetData

import org.json.JSONObject

import unnamed.JsonCallback
import unnamed.StringCipherUtil

open class TorreRixPacketBaseViewModel : ViewModel() {
    
    // 防多点：5秒内只执行一次
    private var lastActionTime = 0L
    
    /**
     * The window is kept per ViewModel instance, and the first call always passes because the time
     * starts at 0. For example, a call at t passes, t+4999 fails, and t+5000 passes; failed calls
     * do not move the window.
     */
    fun isClickAllowed(): Boolean {
        val currentTime = System.currentTimeMillis()
        return if (currentTime - lastActionTime >= 5000) {
            lastActionTime = currentTime
            true
        } else {
            false
        }
    }
    
    /**
     * A null argument leaves all three counts unchanged, and a non-null one overwrites all three
     * in the shared singleton.
     */
    fun updateLuckData(luckData: TorreRixPacketLuckData?) {
        TorreRixPacketDataManager.getInstance().currentVideoCount = if (luckData != null) luckData.currentTimes else TorreRixPacketDataManager.getInstance().currentVideoCount
        TorreRixPacketDataManager.getInstance().nextTargetVideoCount = if (luckData != null) luckData.nextTargetTimes else TorreRixPacketDataManager.getInstance().nextTargetVideoCount
        TorreRixPacketDataManager.getInstance().luckDrawCount = if (luckData != null) luckData.luckDrawTimes else TorreRixPacketDataManager.getInstance().luckDrawCount
    }
    
    fun startPacketActivity(context: Activity) {
        val intent = Intent(context, TorreRixPacketActivity::class.java)
        context.startActivity(intent)
    }
    
    private var loadingDialog: TorreRixPacketLoadingDialog? = null
    
    /**
     * Later calls are ignored while a dialog is held, so repeated calls never stack dialogs.
     */
    fun showLoadingDialog(activity: Activity) {
        if (loadingDialog != null) return
        
        loadingDialog = TorreRixPacketLoadingDialog(activity)
        loadingDialog?.show()
    }
    
    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        // Clearing the reference lets the next showLoadingDialog create a new dialog.
        loadingDialog = null
    }
    
    fun requestLuckDraw(
        adScene: Int,
        adSource: String? = null,
        adType: Int? = null,
        dupStatus: Boolean? = null,
        ecpm: Int? = null,
        callback: (TorreRixPacketLuckData?) -> Unit
    ) {
        // Optional arguments are added only when non-null, while adScene and the fixed 2 are
        // always sent.
        val userInfoData = JSONObject()
        userInfoData.put(StringCipherUtil.encode(""), adScene)
        
        adSource?.let {
            userInfoData.put(StringCipherUtil.encode(""), it)
        }
        
        adType?.let {
            userInfoData.put(StringCipherUtil.encode(""), it)
        }
        
        dupStatus?.let {
            userInfoData.put(StringCipherUtil.encode(""), it)
        }
        
        ecpm?.let {
            userInfoData.put(StringCipherUtil.encode(""), it)
        }
        
        userInfoData.put(StringCipherUtil.encode(""), 2)
        
        val params = JSONObject()
        params.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""))
        params.put(StringCipherUtil.encode(""), userInfoData)
        
        RequestNetData.addUserWatchVideoRecordNotShowLoading(params, object : JsonCallback {
            override fun callback(jq: JSONObject) {
                val code = jq.optInt(StringCipherUtil.encode(""))
                // A missing code reads as 0 through optInt, so it counts as failure just like 404
                // does.
                val result = 200 <= code && 299 >= code
                val data = jq.optString(StringCipherUtil.encode(""), "")
                var luckData: TorreRixPacketLuckData? = null
                
                if (result && data.isNotBlank()) {
                    // The outer data string is parsed with fastjson, and only its inner string is
                    // mapped with Gson.
                    val jsonData = JSON.parseObject(data)
                    val resultData = jsonData?.getString(StringCipherUtil.encode(""))
                    
                    if (!resultData.isNullOrEmpty()) {
                        luckData = Gson().fromJson(resultData, TorreRixPacketWatchVideoData::class.java).userLeLuckDrawRecord
                        updateLuckData(luckData)
                    }
                }
                
                // This still runs with null when the code is not 2xx, the data is blank, or the
                // inner string is empty.
                callback.invoke(luckData)
            }
        })
    }
}
