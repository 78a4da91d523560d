package unnamed

/**
 * Holds at most one ScheduleListener and forwards dispatch values to it; without a listener
 * nothing happens.
 */
class ScheduleDispatcher : TimerCallback {

    private var callback: TimerCallback.ScheduleListener? = null

    override fun setCallback(callback: TimerCallback.ScheduleListener?) {
        this.callback = callback
    }

    fun dispatch(delayDuration: Long, periodDuration: Long) {
        callback?.onSchedule(delayDuration, periodDuration)
    }
}
