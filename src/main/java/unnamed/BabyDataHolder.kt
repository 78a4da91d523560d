/*
 * Process-wide LiveData holders for the main, record and adapter-list data; mainData is a var, so
 * reassigning it swaps the instance observers see.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.torrerix.baby.data.BabyMainData
import com.torrerix.component.data.BabyAdapterData
import com.torrerix.component.data.BabyRecordData

object BabyDataHolder {
    var mainData = MutableLiveData<BabyMainData>()
    val recordData = MutableLiveData<BabyRecordData>()
    val adapterDataList = MutableLiveData<List<BabyAdapterData>>()
}
