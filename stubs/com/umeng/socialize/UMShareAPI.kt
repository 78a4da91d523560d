// Stand-in for com.umeng.socialize.UMShareAPI (Umeng share SDK, which no registry serves): tells whether a platform's app is installed.
package com.umeng.socialize

import android.content.Context
import android.content.pm.PackageManager
import com.umeng.socialize.bean.SHARE_MEDIA

class UMShareAPI private constructor() {

    /** Whether the app of [platform] is installed on the device. */
    fun isInstall(context: Context, platform: SHARE_MEDIA): Boolean = try {
        context.packageManager.getPackageInfo(platform.packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    companion object {
        @JvmStatic
        fun get(context: Context): UMShareAPI = UMShareAPI()
    }
}
