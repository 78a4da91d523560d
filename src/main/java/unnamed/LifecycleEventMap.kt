package unnamed

import androidx.lifecycle.Lifecycle

/**
 * Maps a Lifecycle.Event ordinal to a branch index (0 when unmapped).
 */
object LifecycleEventMap {
    @JvmField
    val eventSwitchMap: IntArray = IntArray(Lifecycle.Event.values().size).apply {
        this[Lifecycle.Event.ON_PAUSE.ordinal] = 1
        this[Lifecycle.Event.ON_RESUME.ordinal] = 2
        this[Lifecycle.Event.ON_DESTROY.ordinal] = 3
    }
}
