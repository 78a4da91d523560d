// Stand-in for the maker's push SDK entry point com.relax.game.push.api.GamePushSdk, which no registry serves.
package com.relax.game.push.api

import android.content.Context
import com.relax.game.push.RomUtil
import unnamed.PushInitializer2
import unnamed.PushRegistrar

/**
 * Holds the push settings and starts the phone maker's push channel: MiPush on Xiaomi phones,
 * otherwise the Heytap channel, which falls back to Getui where Heytap push is not supported.
 * Tokens that a channel receives go to [pushAdapter].
 */
object GamePushSdk {

    lateinit var context: Context
        private set

    var isEnable = true
        private set

    private var debug = false

    /** Gets each push token the channels receive (platform name, token). */
    var pushAdapter: PushAdapter? = null

    interface PushAdapter {
        fun onPlatformAuth(platform: String, token: String)
    }

    fun context(): Context = context

    fun isDebug(): Boolean = debug

    /** Keeps the settings and registers with the push channel of this phone. */
    fun init(context: Context, enable: Boolean, debug: Boolean, adapter: PushAdapter?) {
        this.context = context.applicationContext
        this.isEnable = enable
        this.debug = debug
        this.pushAdapter = adapter
        if (RomUtil.isXiaomi()) PushRegistrar().init() else PushInitializer2().init()
    }
}
