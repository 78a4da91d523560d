/*
 * Checks whether the device's Build.MANUFACTURER matches a name produced by
 * StringCipherUtil.encode. Each of the seven checks works the same way and keeps no state.
 */
package unnamed

import android.os.Build

object BrandChecker {

    fun isBrand1(): Boolean {
        // Because ignoreCase is true, a manufacturer reported in different letter case still
        // counts as a match.
        return Build.MANUFACTURER.equals(StringCipherUtil.encode(""), ignoreCase = true)
    }

    fun isBrand2(): Boolean {
        return Build.MANUFACTURER.equals(StringCipherUtil.encode(""), ignoreCase = true)
    }

    fun isBrand3(): Boolean {
        return Build.MANUFACTURER.equals(StringCipherUtil.encode(""), ignoreCase = true)
    }

    fun isBrand4(): Boolean {
        return Build.MANUFACTURER.equals(StringCipherUtil.encode(""), ignoreCase = true)
    }

    fun isBrand5(): Boolean {
        return Build.MANUFACTURER.equals(StringCipherUtil.encode(""), ignoreCase = true)
    }

    fun isBrand6(): Boolean {
        return Build.MANUFACTURER.equals(StringCipherUtil.encode(""), ignoreCase = true)
    }

    fun isBrand7(): Boolean {
        return Build.MANUFACTURER.equals(StringCipherUtil.encode(""), ignoreCase = true)
    }
}
