/*
 * Wraps android.util.Log so that each call writes only when LogConfig.isEnabled is true at call
 * time; the untagged methods use the shared TAG and forward to the tagged ones.
 */
package unnamed

import android.util.Log

/**
 * Logger whose output is controlled by [LogConfig].
 */
object Logger5 {

    private val TAG = StringCipherUtil.encode("")

    fun debug(msg: String) {
        debugWithTag(TAG, msg)
    }

    fun error(msg: String) {
        errorWithTag(TAG, msg)
    }

    fun verbose(msg: String) {
        verboseWithTag(TAG, msg)
    }

    /**
     * info forwards to debugTagged, which writes at info level through Log.i.
     */
    fun info(msg: String) {
        debugTagged(TAG, msg)
    }

    fun debugTagged(tag: String, msg: String) {
        if (LogConfig.isEnabled) {
            Log.i(tag, msg)
        }
    }

    fun debugWithTag(tag: String, msg: String) {
        if (LogConfig.isEnabled) {
            Log.d(tag, msg)
        }
    }

    fun errorWithTag(tag: String, msg: String) {
        if (LogConfig.isEnabled) {
            Log.e(tag, msg)
        }
    }

    fun verboseWithTag(tag: String, msg: String) {
        if (LogConfig.isEnabled) {
            Log.v(tag, msg)
        }
    }
}
