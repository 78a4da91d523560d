/*
 * Wraps android.util.Log in a singleton. Each level has a tag-taking overload gated by
 * UrlRouter.logEnabled, and single-argument overloads reuse the fixed tag field. debugLong splits
 * long text into pieces.
 */
package unnamed

import android.util.Log

object AppLogger {
    private val tag: String = StringCipherUtil.encode("")

    fun debug(msg: String) {
        debug(tag, msg)
    }

    fun info(tag: String, msg: String) {
        if (UrlRouter.logEnabled) Log.i(tag, msg)
    }

    fun error(msg: String) {
        error(tag, msg)
    }
    fun debugLong(tag: String, longString: String) {
        if (longString.length <= 1000) {
            Log.d(tag, longString)
            return
        }
        val chunkSize = 1000  // 每段最多输出的字符数
        // A 2500-character string yields chunks 0–1000, 1000–2000 and 2000–2500, logged in order.
        for (i in longString.indices step chunkSize) {
            val end = minOf(i + chunkSize, longString.length)
            val chunk = longString.substring(i, end)
            Log.d(tag, chunk)
        }
    }
    fun debug(tag: String, msg: String) {
        if (UrlRouter.logEnabled) Log.d(tag, msg)
    }

    fun error(tag: String, msg: String) {
        if (UrlRouter.logEnabled) Log.e(tag, msg)
    }

    fun info(msg: String) {
        info(tag, msg)
    }

    fun verbose(msg: String) {
        verbose(tag, msg)
    }

    fun verbose(tag: String, msg: String) {
        if (UrlRouter.logEnabled) Log.v(tag, msg)
    }
}
