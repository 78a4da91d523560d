package unnamed

import org.greenrobot.eventbus.EventBus
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's event bus: pages register to get the events (methods marked @Subscribe) that others
 * post, such as an album saved or deleted. EventBus does the delivery; listeners (addListener)
 * get every posted event as well.
 */
class AccountRepository private constructor(private val bus: EventBus) {

    fun register(subscriber: Any) {
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber)
        }
    }

    fun unregister(subscriber: Any) {
        bus.unregister(subscriber)
    }

    fun post(event: Any) {
        bus.post(event)
        for (listener in listeners) {
            listener.onEvent(event)
        }
    }

    /** What a subscriber without @Subscribe methods implements to get the posted events (ConfigNotifier). */
    interface Listener {
        fun onEvent(event: Any?)
    }

    private val listeners = CopyOnWriteArrayList<Listener>()

    /** Registers a listener (one per kind: a new one of the same class replaces the old one). */
    fun addListener(listener: Listener) {
        listeners.removeAll { it.javaClass == listener.javaClass }
        listeners.add(listener)
    }

    companion object {
        private val shared by lazy { AccountRepository(EventBus.getDefault()) }

        @JvmStatic
        fun getInstance(): AccountRepository = shared
    }
}
