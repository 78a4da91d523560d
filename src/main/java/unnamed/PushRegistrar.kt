/*
 * init's only step is registering with MiPush, after logging the configured values through
 * PushLogger. When GamePushSdk reports debug, it also installs a logger that routes MiPush SDK
 * output into PushLogger.
 */
package unnamed

import com.relax.game.push.RomUtil
import com.relax.game.push.api.GamePushSdk
import com.xiaomi.channel.commonutils.logger.LoggerInterface
import com.xiaomi.mipush.sdk.Logger
import com.xiaomi.mipush.sdk.MiPushClient

class PushRegistrar : PushInitializer {
    // Registers with MiPush using the app id and key read through RomUtil.
    private fun registerPush() {
        val context = GamePushSdk.context()
        // Both values come from the context's configuration and are passed unchanged to
        // MiPushClient.registerPush.
        val miPush = RomUtil.getConfigValue(
            context,
            StringCipherUtil.encode("")
        );
        val miPushKey = RomUtil.getConfigValue(
            context,
            StringCipherUtil.encode("")
        )
        PushLogger.log(
            StringCipherUtil.encode("") + miPush +
                    StringCipherUtil.encode("") + miPushKey
        )
        MiPushClient.registerPush(
            context,
            miPush,
            miPushKey
        )
        if (GamePushSdk.isDebug()) Logger.setLogger(
            context,
            object : LoggerInterface {
                // Tags are ignored, and both log overloads forward only the content, so the
                // Throwable is dropped.
                override fun setTag(tag: String) {}
                override fun log(content: String, t: Throwable) {
                    PushLogger.log(content)
                }

                override fun log(content: String) {
                    PushLogger.log(content)
                }
            })
    }

    override fun init() {
        registerPush()
    }
}
