// Stand-in for com.relax.game.business.api.GameBusinessSdk (the relax game business SDK, which no registry serves): its switches, off until the host turns them on.
package com.relax.game.business.api

class GameBusinessSdk {
    companion object {
        private var debug = false
        private var open = false

        fun isDebug(): Boolean = debug

        fun isOpen(): Boolean = open
    }
}
