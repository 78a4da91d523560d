/*
 * Holds app-wide LiveData for two travel lists and their loading, failure and status state, shared
 * by all code that uses this singleton.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.torrerix.component.data.Travel

object TravelLiveDataStore {
    val statusMessage = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val loadFailed = MutableLiveData<Boolean>()
    var primaryTravels: MutableLiveData<List<Travel>> = MutableLiveData()
    var secondaryTravels: MutableLiveData<List<Travel>> = MutableLiveData()
}
