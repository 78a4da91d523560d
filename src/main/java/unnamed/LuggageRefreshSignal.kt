package unnamed

import androidx.lifecycle.MutableLiveData

/** Tells the travel screens to reload their luggage and records after an item changed. */
object LuggageRefreshSignal {
    val refreshEvent = MutableLiveData<Boolean>()
}
