/*
 * Wraps two ad SDK lookups: the channel value is whatever AdSdkFacade.getDeviceInfo returns, and
 * readiness comes from TorreRixAdSdk's lazy instance.
 */
package unnamed

import android.content.Context
import com.ju.lang.ad.TorreRixAdSdk

object AdSdkHelper {

    /**
     * 获取渠道
     */
    fun getChannel(context: Context): String {

        return AdSdkFacade.getDeviceInfo(context)
    }

    /**
     * 检查广告SDK是否可用
     */
    fun isAdReady(context: Context): Boolean {

        return TorreRixAdSdk.lazyInstance.isSupported(context)
    }
}
