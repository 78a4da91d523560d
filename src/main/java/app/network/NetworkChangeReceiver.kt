/*
 * Listens for connectivity broadcasts and, once a usable network is present and at least 30
 * seconds have passed since the last accepted broadcast, looks up the device IP address
 * asynchronously. The address is compared with the one kept in a preferences store. A first or
 * changed address is saved and triggers a report through a SceneAdExtReporter that is created
 * lazily. The throttle timestamp is shared across broadcasts.
 */
package app.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.TextUtils

import com.blankj.utilcode.util.NetworkUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.LogHelper
import unnamed.PrefsStore2
import unnamed.SceneAdExtReporter

class NetworkChangeReceiver(@JvmField val context: Context) : BroadcastReceiver() {
    /**
     * Starts at construction time, so broadcasts in the first 30 seconds after the receiver is
     * created are dropped.
     */
    var lastNotifyTime: Long = System.currentTimeMillis()
    val minIntervalMs = 30 * 1000 // 30 seconds
    var connectivityManager: ConnectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * The reporter is created only when the first report is sent.
     */
    val clientLazy = lazy { SceneAdExtReporter(context) }

    override fun onReceive(context: Context?, intent: Intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent.action == null || intent.action != ConnectivityManager.CONNECTIVITY_ACTION) {
            return
        }
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        if (activeNetwork == null || !activeNetwork.isAvailable) {
            LogHelper.logInfo("ext", "network is not available")
            return
        }
        val now = System.currentTimeMillis()
        // Example: last accepted at 10,000 ms and broadcast at 35,000 ms gives 25,000 < 30,000, so
        // the broadcast is ignored.
        if (now - lastNotifyTime < minIntervalMs) {
            return
        }
        // The true argument asks for an IPv4 address, and the result arrives later in this
        // callback.
        NetworkUtils.getIPAddressAsync(true) {
            LogHelper.logInfo("ext", "ipAddress = $it")
            val sp = PrefsStore2(context, SP_NAME)
            val ipAddress = sp.getString(KEY_IPADDRESS)
            // Report when no address was stored yet, or when a new non-empty address differs from the stored one
            if (TextUtils.isEmpty(ipAddress) || !TextUtils.isEmpty(it) && ipAddress != it) {
                LogHelper.logInfo("ext", "告知服务器IP发生变化 ipAddress = $it")
                sp.putString(KEY_IPADDRESS, it)
                clientLazy.value.reportSceneAdExt(
                    forceReport = false,
                    shumenJson = null,
                    rejectPersonalizedAd = true,
                    isUserConfirm = null,
                    reportRewardVideoListUsage = false,
                    reportRewardVideoPlayStatus = false,
                    responseListener = null, errorListener = null,
                )
            }

        }
        // Updated as soon as the lookup starts, not when it finishes, so the throttle counts from
        // the request.
        lastNotifyTime = now
    }

    companion object {
        private const val SP_NAME = "SceneAdExt_SP"
        private const val KEY_IPADDRESS = "ext_ip_address"
    }

}
