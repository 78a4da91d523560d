package unnamed

/** A timer source that hands its schedule (delay and period, in ms) to one listener. */
interface TimerCallback {

    fun setCallback(callback: ScheduleListener?)

    interface ScheduleListener {
        fun onSchedule(delayDuration: Long, periodDuration: Long)
    }
}
