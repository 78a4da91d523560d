/*
 * Configures the push SDK: it reads two metadata values and logs them, applies the enable flag,
 * then registers with PushFacade when that is supported and otherwise hands off to
 * PushInitializer3. The registration callbacks only log, except a successful registration with a
 * non-empty ID, which is passed to the game push adapter for platform auth when an adapter is set.
 */
package unnamed

import com.relax.game.push.RomUtil
import com.relax.game.push.api.GamePushSdk

class PushInitializer2: PushInitializer {
    override fun init() {
        configure()
    }

    private fun configure() {
        val romUtil = RomUtil
        val gpSdk = GamePushSdk
        // Both metadata keys come from StringCipherUtil.encode, and the values read are passed
        // unchanged into registerSimple below.
        val caId = romUtil.getMetaData(gpSdk.context, StringCipherUtil.encode(""))
        val themeId = romUtil.getMetaData(gpSdk.context, StringCipherUtil.encode(""))

        PushLogger.log(StringCipherUtil.encode("") + caId +
                StringCipherUtil.encode("") + themeId)

        // The enable state is set before the support check, so it applies even when setup falls
        // back to PushInitializer3.
        PushFacade.setPushEnabled(gpSdk.context, gpSdk.isEnable)
        if (PushFacade.isSupported(gpSdk.context)) {
            PushFacade.registerSimple(gpSdk.context, caId, themeId, object : ActionCallback {
                override fun onResponse(responseCode: Int) {
                    PushLogger.log(StringCipherUtil.encode("") + responseCode)
                }

                override fun onError(code: Int, msg: String?) {
                    PushLogger.log(StringCipherUtil.encode("") + code + StringCipherUtil.encode("") + msg)
                }

                override fun onPushTime(responseCode: Int, pushTime: String?) {
                    PushLogger.log(StringCipherUtil.encode("") + responseCode + StringCipherUtil.encode("") + pushTime)
                }

                override fun onStatus(responseCode: Int, status: Int) {
                    PushLogger.log(StringCipherUtil.encode("") + responseCode + StringCipherUtil.encode("") + status)
                }

                override fun onStatusChanged(responseCode: Int, status: Int) {
                    PushLogger.log(StringCipherUtil.encode("") + responseCode + StringCipherUtil.encode("") + status)
                }

                override fun onRegistered(responseCode: Int, registerID: String?) {
                    PushLogger.log(StringCipherUtil.encode("") + responseCode + StringCipherUtil.encode("") + registerID)
                    // Only response code 0 counts as success; a null adapter skips the forward
                    // without logging.
                    if (responseCode == 0) {
                        if (registerID != null && registerID.isNotEmpty()) {
                            val adapter = GamePushSdk.pushAdapter
                            adapter?.onPlatformAuth(StringCipherUtil.encode(""), registerID)
                        }
                    }
                }
            })
        } else {
            PushInitializer3().init()
        }
    }
}
