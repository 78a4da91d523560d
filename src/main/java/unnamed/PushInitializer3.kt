/*
 * Implements PushInitializer by initializing the igexin PushManager with the game push SDK context
 * and, when GamePushSdk.isDebug() is true, forwarding that SDK's own log lines to PushLogger.
 */
package unnamed

import com.igexin.sdk.IUserLoggerInterface
import com.igexin.sdk.PushManager
import com.relax.game.push.api.GamePushSdk

class PushInitializer3 : PushInitializer {

    private fun initPush() {
        PushLogger.log(StringCipherUtil.encode(""))
        PushManager.getInstance().initialize(GamePushSdk.context())
        if (GamePushSdk.isDebug()) {
            PushManager.getInstance().setDebugLogger(GamePushSdk.context(), object : IUserLoggerInterface {
                override fun log(s: String) {
                    PushLogger.log(s)
                }
            })
        }
    }

    override fun init() {
        initPush()
    }
}
