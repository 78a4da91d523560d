/*
 * Sends debug, info, error and verbose messages to android.util.Log only while GameBusinessSdk
 * reports debug mode, and drops them otherwise. Each single-argument overload logs under one
 * shared default tag.
 */
package unnamed

import android.util.Log
import com.relax.game.business.api.GameBusinessSdk

object Logger4 {
    /**
     * The default tag is computed once, when the object is first used.
     */
    private val TAG: String = StringCipherUtil.cipher("")

    fun debug(msg: String) {
        debug(TAG, msg)
    }

    fun debug(tag: String, msg: String) {
        if (GameBusinessSdk.Companion.isDebug()) {
            Log.d(tag, msg)
        }
    }

    fun info(msg: String) {
        info(TAG, msg)
    }

    fun info(tag: String, msg: String) {
        if (GameBusinessSdk.Companion.isDebug()) {
            Log.i(tag, msg)
        }
    }

    fun error(msg: String) {
        error(TAG, msg)
    }

    fun error(tag: String, msg: String) {
        if (GameBusinessSdk.Companion.isDebug()) {
            Log.e(tag, msg)
        }
    }

    fun verbose(msg: String) {
        verbose(TAG, msg)
    }

    fun verbose(tag: String, msg: String) {
        if (GameBusinessSdk.Companion.isDebug()) {
            Log.v(tag, msg)
        }
    }
}
