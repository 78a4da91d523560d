/*
 * Holds one shared MutableLiveData of Int for the whole process, starting at 0.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

object LiveDataHolder {
    var liveData: MutableLiveData<Int> = MutableLiveData(0)
}
