package com.obraren.game.commongamenew.data

import com.blankj.utilcode.util.SPUtils
import unnamed.StringCipherUtil

/** The app's locally stored settings. */
object LocalDataManager {

    /** The stored heartbeat setting (two minute counts, see HeartbeatManager); empty when none is stored. */
    fun getHeartbeatTime(): String {
        return SPUtils.getInstance().getString(StringCipherUtil.encode(""))
    }
}
