/*
 * Wraps Alipay binding. bindAliPay hands off to the ad SDK's login check. checkAliPayBound first
 * reads a cached flag from MMKV-backed storage and queries the server only when that flag is
 * false. Both report their result through a Boolean callback instead of a return value.
 */
package com.torrerix.page_step.utils

import android.app.Activity
import android.content.Context
import com.ju.lang.ad.TorreRixAdSdk
import com.relax.game.business.api.GameBusinessSdk
import com.relax.game.data.bean.AlipayStateResponse
import com.relax.game.data.bean.BaseData
import com.relax.game.data.net.RequestNetData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import unnamed.DataCallback
import unnamed.MmkvRegistry
import unnamed.StringCipherUtil

object AliPayUtils {

    private val scope = CoroutineScope(Dispatchers.Default)

    fun bindAliPay(activity: Activity, context: Context, callback: (Boolean) -> Unit) {
        // If the SDK is not initialised, this reports false at once and never calls checkLogin.
        if (!TorreRixAdSdk.getLazyInstance().isInitialized()) {
            callback(false)
            return
        }
        TorreRixAdSdk.getLazyInstance().checkLogin(activity) { success, message ->
            callback(success)
        }
    }

    fun checkAliPayBound(callback: (Boolean) -> Unit) {
        val bindCache = MmkvRegistry.getInstance2(GameBusinessSdk.getApplication())
            .getBoolean(StringCipherUtil.encode(""), false)
        if (bindCache) {
            callback(true)
            return
        }
        RequestNetData.getAlipayState(object : DataCallback {
            override fun callback(result: BaseData?) {
                // A null data object or bind value counts as not bound, and this path does not
                // write the result back to the cache.
                val isBound = (result as AlipayStateResponse).data?.bind ?: false
                callback.invoke(isBound)
            }
        })
    }

}
