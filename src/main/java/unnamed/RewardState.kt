/*
 * Shared LiveData holders for the current reward data and whether the reward was shown.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.torrerix.page_step.data.RewardData

object RewardState {
    val rewardLiveData = MutableLiveData<RewardData>()
    val rewardShownLiveData = MutableLiveData<Boolean>()
}
