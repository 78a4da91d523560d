package unnamed

import org.greenrobot.eventbus.EventBus

/**
 * The app's event bus: pages register to get the events (methods marked @Subscribe) that others
 * post, such as an album saved or deleted. EventBus does the delivery.
 */
class AccountRepository private constructor(private val bus: EventBus) {

    private val listeners = java.util.concurrent.CopyOnWriteArrayList<Listener>()

    fun register(subscriber: Any) {
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber)
        }
    }

    fun unregister(subscriber: Any) {
        bus.unregister(subscriber)
    }

    /** Registers a listener (one per kind: a new one of the same class replaces the old one). */
    fun addListener(listener: Listener) {
        listeners.removeAll { it.javaClass == listener.javaClass }
        listeners.add(listener)
    }

    fun post(event: Any) {
        bus.post(event)
        listeners.forEach { it.onEvent(event) }
    }

    /** What a listener implements to get every posted event (AdPositionManager2's ConfigNotifier). */
    interface Listener {
        fun onEvent(event: Any)
    }

    companion object {
        private val shared by lazy { AccountRepository(EventBus.getDefault()) }

        @JvmStatic
        fun getInstance(): AccountRepository = shared
    }
}
