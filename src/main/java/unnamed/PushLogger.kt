package unnamed

import android.util.Log
import com.relax.game.push.api.GamePushSdk

object PushLogger {
    fun log(msg: String) {
        // Only logs while the push SDK reports debug mode
        if (GamePushSdk.isDebug()) {
            Log.d(StringCipherUtil.encode(""), msg)
        }
    }
}
