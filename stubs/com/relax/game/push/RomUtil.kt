// Stand-in for the maker's push SDK helper com.relax.game.push.RomUtil, which no registry serves.
package com.relax.game.push

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/** Reads the push keys that the app declares as manifest meta-data, and tells the phone's maker. */
object RomUtil {

    /** The meta-data value under [key] as text, or null when the app declares none. */
    fun getMetaData(context: Context, key: String): String? {
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            info.metaData?.get(key)?.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /** A push config value; the app keeps these as meta-data too. */
    fun getConfigValue(context: Context, key: String): String? = getMetaData(context, key)

    /** Whether the phone is made by Xiaomi (MiPush is its system push). */
    fun isXiaomi(): Boolean = Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)
}
