// Stand-in for the maker's game network SDK (com.relax.game.utils.net.GameNetSdk), which no registry serves.
package com.relax.game.utils.net

/** Holds the network settings that the app configures (UrlRouter.configure). */
object GameNetSdk {

    private var params = Params()

    fun setParams(params: Params) {
        this.params = params
    }

    /** Whether the SDK's debug logging is on (Params.setLogEnabled). */
    fun isDebug(): Boolean = params.logEnabled

    class Params {
        internal var logEnabled = false
        private var enabled = false

        fun setLogEnabled(logEnabled: Boolean): Params {
            this.logEnabled = logEnabled
            return this
        }

        fun setEnabled(enabled: Boolean): Params {
            this.enabled = enabled
            return this
        }
    }
}
