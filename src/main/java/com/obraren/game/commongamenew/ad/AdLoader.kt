package com.obraren.game.commongamenew.ad

/**
 * The main tabs' ad loading; a page that shows a position's ad (PositionAdManager2.showBanner) is told
 * through [ShowCallback] whether it was shown, finished or failed.
 */
object AdLoader {

    interface ShowCallback {
        fun onShow()

        fun onFinish()

        fun onFail()
    }
}
