/*
 * Reads a stored heartbeat setting holding two minute counts. It converts both to milliseconds and
 * hands them to the shared ScheduleDispatcher. It also holds mutable status flags.
 */
package unnamed

import android.util.Log
import com.obraren.game.commongamenew.data.LocalDataManager

/**
 * 设置心跳
 */
object HeartbeatManager {

    /**
     * 开始心跳
     *
     * 本地心跳配置拆分为两段分钟数，换算为毫秒后交给定时器。
     */
    fun startHeartbeat() {
        val heartbeatTime = LocalDataManager.getHeartbeatTime()
        if (heartbeatTime.isNotEmpty()) {
            val heartbeatInfo = heartbeatTime.split(StringCipherUtil.encode(""))
            val interval = heartbeatInfo[0].toInt()
            val time = heartbeatInfo[1].toInt()
            Log.i(StringCipherUtil.encode(""), StringCipherUtil.encode("") + interval + StringCipherUtil.encode("") + time + StringCipherUtil.encode(""))
            // For example, parts 5 and 30 dispatch 300000 ms and 1800000 ms. The 60L makes the
            // multiplication Long, so it cannot overflow Int.
            timer.dispatch(interval * 60L * 1000L, time * 60L * 1000L)
        }
    }

    var isStarted = false

    var isEnabled = false

    var isReportingEnabled = true

    var isActive = false

    var isSuspended = false

    /**
     * 定时器
     */
    val timer = ScheduleDispatcher()
}
