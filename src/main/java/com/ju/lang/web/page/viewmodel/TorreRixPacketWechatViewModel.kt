/*
 * Runs a WeChat login through Umeng and the server, then reports a single Boolean to the caller.
 * It checks that the app is installed, gets the social profile from AccountManager, and registers
 * that profile through RequestNetData. It then reads the server's reply in two layers to decide
 * success. On success it updates the shared AccountRepository and the TorreRixPacketDataManager
 * singleton. Each step also sends a tracking event.
 */
package com.ju.lang.web.page.viewmodel

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.ViewModel
import com.ju.lang.web.page.data.TorreRixPacketDataManager
import com.ju.lang.web.page.data.TorreRixPacketWeChatData
import com.relax.game.business.data.BindAccountData
import com.relax.game.business.util.AccountManager
import com.relax.game.data.bean.SocialInfo
import com.relax.game.data.net.RequestNetData
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.json.JSONObject
import unnamed.AccountRepository
import unnamed.JsonCallback
import unnamed.StringCipherUtil
import unnamed.TrackingFacade

/**
 * 微信登录相关ViewModel
 */
class TorreRixPacketWechatViewModel: ViewModel() {

    /**
     * 使用微信登录
     * @param activity 当前页面
     * @param callback 登录结果回调
     */
    fun loginWithWeChat(activity: Activity, callback: (Boolean) -> Unit) {
        // 上报
        val trackingFacade = TrackingFacade
        trackingFacade.trackActivity(StringCipherUtil.encode(""))
        // When WeChat is not installed, the flow fails here and never calls AccountManager, so no
        // login screen opens.
        if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            Toast.makeText(activity, StringCipherUtil.encode(""), Toast.LENGTH_SHORT).show()
            // 上报
            trackingFacade.trackActivity(StringCipherUtil.encode(""))
            callback.invoke(false)
            return
        }
        AccountManager.login(activity, SHARE_MEDIA.WEIXIN, object :
            AccountManager.LoginCallback {
            // On a third-party login failure, the error message is appended to the tracking event
            // and the caller gets false.
            override fun onFail(errorMsg: String) {
                Toast.makeText(activity, StringCipherUtil.encode("") , Toast.LENGTH_SHORT).show()
                // 上报
                trackingFacade.trackActivity(StringCipherUtil.encode("") + errorMsg + "")
                callback.invoke(false)
            }

            override fun onSuccess(socialInfo: SocialInfo) {
                // The profile from WeChat goes to the server, and the login counts only if this
                // request's reply passes both checks below.
                RequestNetData.register(
                    socialInfo.unionid, socialInfo.name,
                    socialInfo.openid, socialInfo.gender, socialInfo.iconurl, object :
                        JsonCallback {
                        override fun callback(jsonObject: JSONObject) {
                            val code = jsonObject.optInt(StringCipherUtil.encode(""))
                            val msgJson =
                                jsonObject.optString(StringCipherUtil.encode(""))
                            // Success needs an outer code in 200..299 and also an inner code of 0.
                            // For example, outer 200 with inner 0 gives true. Outer 200 with a
                            // blank message gives false, and so does outer 500.
                            val loginSuccess = if (code in 200..299) {
                                // The message field carries a nested JSON string. If that string
                                // is not valid JSON, the JSONObject constructor throws and the
                                // code below, including the callback, does not run.
                                if (!msgJson.isNullOrBlank()) {
                                    // 解析返回数据中的嵌套JSON
                                    val msgObject = JSONObject(msgJson)
                                    // A missing inner code falls back to -1, so it counts as
                                    // failure.
                                    val innerCode = msgObject.optInt(StringCipherUtil.encode(""), -1)
                                    val innerMessage = msgObject.optString(StringCipherUtil.encode(""), "")
                                    val isAdEngineSuccess = innerCode == 0
                                    trackingFacade.trackActivity(
                                        if (isAdEngineSuccess) {
                                            StringCipherUtil.encode("")
                                        } else {
                                            StringCipherUtil.encode("") + innerMessage + ""
                                        }
                                    )
                                    isAdEngineSuccess
                                } else {
                                    trackingFacade.trackActivity(StringCipherUtil.encode(""))
                                    false
                                }
                            } else {
                                trackingFacade.trackActivity(StringCipherUtil.encode(""))
                                false
                            }
                            Toast.makeText(activity, StringCipherUtil.encode(if (loginSuccess) "" else ""), Toast.LENGTH_SHORT).show()
                            if (loginSuccess) {
                                // Only a successful login posts the profile and caches the avatar
                                // and name. A failed attempt leaves earlier data unchanged.
                                AccountRepository.getInstance().post(
                                    BindAccountData(
                                        socialInfo.name,
                                        socialInfo.iconurl,
                                        socialInfo.gender
                                    )
                                )
                                TorreRixPacketDataManager.getInstance().weChatData =
                                    TorreRixPacketWeChatData(socialInfo.iconurl, socialInfo.name)
                            }
                            // This runs after the local updates, so a caller that sees true can
                            // already read weChatData.
                            callback.invoke(loginSuccess)
                        }
                    }
                )
            }
        })
    }
}
