// Stand-in for com.relax.game.business.api.GameBusinessSdk (the relax game business SDK, which no registry serves): its switches, off until the host turns them on, and the host's Application.
package com.relax.game.business.api

import android.app.Application
import unnamed.SdkFacade

class GameBusinessSdk {
    companion object {
        private var debug = false
        private var open = false

        fun isDebug(): Boolean = debug

        fun isOpen(): Boolean = open

        /** The host's Application, as the app's SdkFacade holds it. */
        fun getApplication(): Application = SdkFacade.getApp()
    }
}
