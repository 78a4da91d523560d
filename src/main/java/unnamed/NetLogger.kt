/*
 * Writes error messages to Logcat only when GameNetSdk reports debug mode, putting the caller's
 * tag after a stored prefix.
 */
package unnamed

import android.util.Log
import com.relax.game.utils.net.GameNetSdk

object NetLogger {
    private val TAG = StringCipherUtil.encode("")
    fun logError(msg: String, tag: String? = "") {
        if (GameNetSdk.isDebug())
            Log.e(TAG + tag, msg)
    }

}
