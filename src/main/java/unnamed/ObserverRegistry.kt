/*
 * Process-wide registry that calls every registered observer, in the order they were added. An
 * observer added twice is notified twice, and each remove drops one entry.
 */
package unnamed

object ObserverRegistry {
    private val observers = mutableListOf<Observer>()

    fun addObserver(observer: Observer) {
        observers.add(observer)
    }

    fun removeObserver(observer: Observer) {
        observers.remove(observer)
    }

    fun notifyObservers(data: Any?) {
        for (observer in observers) {
            observer.onChanged(data)
        }
    }
}
