/*
 * Writes error-level log lines only when GameBusinessSdk.isDebug() is true, with a
 * StringCipherUtil prefix before the caller's tag.
 */
package unnamed

import android.util.Log
import com.relax.game.business.api.GameBusinessSdk

object GameLogger {

    private val defaultTag: String? = null

    fun log(msg: String, tag: String? = "") {
        if (GameBusinessSdk.isDebug()) {
            Log.e(StringCipherUtil.encode("") + tag, msg)
        }
    }
}
