package com.obraren.game.commongamenew.data

import com.blankj.utilcode.util.SPUtils
import unnamed.StringCipherUtil

/** The app's locally stored settings. */
object LocalDataManager {

    /** The stored heartbeat setting (two minute counts, see HeartbeatManager); empty when none is stored. */
    fun getHeartbeatTime(): String {
        return SPUtils.getInstance().getString(StringCipherUtil.encode(""))
    }

    /** Whether the user has not reported a first tab yet (AnalyticsReporter2); true until set. */
    fun getNewUserState(): Boolean {
        return SPUtils.getInstance().getBoolean(StringCipherUtil.encode(""), true)
    }

    fun setNewUserState(isNew: Boolean) {
        SPUtils.getInstance().put(StringCipherUtil.encode(""), isNew)
    }
}
