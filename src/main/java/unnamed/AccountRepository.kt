package unnamed

import org.greenrobot.eventbus.EventBus

/**
 * The app's event bus: pages register to get the events (methods marked @Subscribe) that others
 * post, such as an album saved or deleted. EventBus does the delivery.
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
    }

    companion object {
        private val shared by lazy { AccountRepository(EventBus.getDefault()) }

        @JvmStatic
        fun getInstance(): AccountRepository = shared
    }
}
