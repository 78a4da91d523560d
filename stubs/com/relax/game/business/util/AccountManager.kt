// Stand-in for com.relax.game.business.util.AccountManager (the maker's business SDK, which no registry serves): social login. No login service is had: every login answers that the user is not logged in.
package com.relax.game.business.util

import android.app.Activity
import com.relax.game.data.bean.SocialInfo
import com.umeng.socialize.bean.SHARE_MEDIA

object AccountManager {

    /** Logs in through [platform]: refused, the account stays not logged in. */
    fun login(activity: Activity, platform: SHARE_MEDIA, callback: LoginCallback) {
        callback.onFail(platform.name)
    }

    interface LoginCallback {
        fun onFail(errorMsg: String)
        fun onSuccess(socialInfo: SocialInfo)
    }
}
