/*
 * Fetches reward and new-user data from the server into LiveData holders, and keeps points, a time
 * value and flags in MMKV storage. Each fetch builds a JSON request from a decoded type and a
 * payload object, sends it with RequestNetData.requestData, and reads one string field from the
 * reply. A blank field posts null (or false); otherwise Gson parses the string and the result is
 * posted. Because postValue delivers later on the main thread, callers must observe the holder
 * from the matching getter rather than expect a result from the fetch call itself.
 */
package unnamed

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.torrerix.page_step.data.ActionTypeData
import com.torrerix.page_step.data.RewardData
import com.torrerix.page_step.data.isNewUser
import com.relax.game.data.net.RequestNetData

import org.json.JSONObject

class RewardRepository {

    /**
     * Filled only by fetchRewardWithOptions. It is a val, so unlike the task and bonus holders it
     * can't be replaced.
     */
    private val doublingReward = MutableLiveData<RewardData?>()

    /**
     * Replaceable through setTaskReward. The fetch callback reads this field when the reply
     * arrives, so a holder swapped in before then gets the result, and observers of the old holder
     * don't.
     */
    private var taskReward = MutableLiveData<RewardData?>()

    private val dailyReward = MutableLiveData<RewardData?>()

    private var bonusReward = MutableLiveData<RewardData?>()

    // 是否是新人
    private var newUserFlag = MutableLiveData<Boolean?>()

    /**
     * The request payload is an empty object. A blank reply field posts false, as does a parsed
     * reply whose data has no newUserProcess; otherwise the server's newUserProcess value is
     * posted as is.
     */
    fun fetchNewUserStatus() {
        val type = StringCipherUtil.decode("")
        val jSONObject = JSONObject()
        jSONObject.put(StringCipherUtil.decode(""), type)
        jSONObject.put(StringCipherUtil.decode(""), JSONObject())
        RequestNetData.Companion.requestData(
            jSONObject,
            object : JsonCallback {
                override fun callback(jsonObject: JSONObject) {
                    // The reply must carry this field, and as a string: org.json's get throws when
                    // the key is missing, and the cast fails on any other type.
                    val errorObj = jsonObject.get(StringCipherUtil.decode("")) as String?
                    if (errorObj.isNullOrBlank()) {
                        newUserFlag.postValue(false)
                        // error
                    } else {
                        val message = errorObj
                        val gson = Gson()
                        val internalApartmentData = gson.fromJson<isNewUser>(message, isNewUser::class.java)
                        if (internalApartmentData.data.newUserProcess != null){
                            newUserFlag.postValue(internalApartmentData.data.newUserProcess.newUserProcess)
                        } else {
                            newUserFlag.postValue(false)
                        }
                    }
                }
            },
        )
    }

    /**
     * Returns whichever holder is current, so it changes after setNewUserFlag.
     */
    fun getNewUserFlag() = newUserFlag

    fun setNewUserFlag(newUserFlag: MutableLiveData<Boolean?>) {
        this.newUserFlag = newUserFlag
    }

    /**
     * Returns 0 when nothing is stored under the key.
     */
    fun getSavedTime(context: Context): Int {
        val key = StringCipherUtil.decode("")
        return MmkvRegistry.getInstance2(context).getInt(key, 0)
    }

    /**
     * The three options are never sent to the server. The payload always carries the fixed values
     * 1 and 0, and the options only travel with the parsed result to the observers of
     * doublingReward.
     */
    fun fetchRewardWithOptions(
        showPayoutsDialog: Boolean = false,
        doubling: Boolean = true,
        actionTypeData: ActionTypeData = ActionTypeData.NULL
    ) {
        val type = StringCipherUtil.decode("")
        val jSONObject = JSONObject()
        val apartmentDataJSON = JSONObject()
        apartmentDataJSON.put(StringCipherUtil.decode(""), 1)
        apartmentDataJSON.put(StringCipherUtil.decode(""), 0)
        jSONObject.put(StringCipherUtil.decode(""), type)
        jSONObject.put(StringCipherUtil.decode(""), apartmentDataJSON)
        RequestNetData.Companion.requestData(
            jSONObject,
            object : JsonCallback {
                override fun callback(jsonObject: JSONObject) {
                    val errorObj = jsonObject.get(StringCipherUtil.decode("")) as String?
                    if (errorObj.isNullOrBlank()) {
                        doublingReward.postValue(null)
                        // error
                    } else {
                        val message = errorObj
                        val gson = Gson()
                        val internalApartmentData = gson.fromJson<RewardData>(message, RewardData::class.java)
                        // Set after parsing, so these client-side choices replace whatever Gson
                        // filled in from the reply.
                        internalApartmentData.isDoubling = doubling
                        internalApartmentData.isShowPayoutsDialog = showPayoutsDialog
                        internalApartmentData.actionTypeData = actionTypeData
                        doublingReward.postValue(internalApartmentData)
                    }
                }
            },
        )
    }

    fun setTaskReward(taskReward: MutableLiveData<RewardData?>) {
        this.taskReward = taskReward
    }

    /**
     * Builds the same request shape as fetchRewardWithOptions, but posts the parsed RewardData
     * unchanged, with no doubling or payout options.
     */
    fun fetchTaskReward() {
        val type = StringCipherUtil.decode("")
        val jSONObject = JSONObject()
        val apartmentDataJSON = JSONObject()
        apartmentDataJSON.put(StringCipherUtil.decode(""), 1)
        apartmentDataJSON.put(StringCipherUtil.decode(""), 0)
        jSONObject.put(StringCipherUtil.decode(""), type)
        jSONObject.put(StringCipherUtil.decode(""), apartmentDataJSON)
        RequestNetData.Companion.requestData(
            jSONObject,
            object : JsonCallback {
                override fun callback(jsonObject: JSONObject) {
                    val errorObj = jsonObject.get(StringCipherUtil.decode("")) as String?
                    if (errorObj.isNullOrBlank()) {
                        taskReward.postValue(null)
                        // error
                    } else {
                        val message = errorObj
                        val gson = Gson()
                        val internalApartmentData = gson.fromJson<RewardData>(message, RewardData::class.java)
                        taskReward.postValue(internalApartmentData)
                    }
                }
            },
        )
    }

    fun getTaskReward(): MutableLiveData<RewardData?> {
        return taskReward
    }

    /**
     * Same flow, posting into dailyReward, which has no setter and so is always the same holder.
     */
    fun fetchDailyReward() {
        val type = StringCipherUtil.decode("")
        val jSONObject = JSONObject()
        val apartmentDataJSON = JSONObject()
        apartmentDataJSON.put(StringCipherUtil.decode(""), 1)
        apartmentDataJSON.put(StringCipherUtil.decode(""), 0)
        jSONObject.put(StringCipherUtil.decode(""), type)
        jSONObject.put(StringCipherUtil.decode(""), apartmentDataJSON)
        RequestNetData.Companion.requestData(
            jSONObject,
            object : JsonCallback {
                override fun callback(jsonObject: JSONObject) {
                    val errorObj = jsonObject.get(StringCipherUtil.decode("")) as String?
                    if (errorObj.isNullOrBlank()) {
                        dailyReward.postValue(null)
                        // error
                    } else {
                        val message = errorObj
                        val gson = Gson()
                        val internalApartmentData: RewardData = gson.fromJson(message, RewardData::class.java)
                        dailyReward.postValue(internalApartmentData)
                    }
                }
            },
        )
    }

    fun getDailyReward(): MutableLiveData<RewardData?> {
        return dailyReward
    }

    fun setBonusReward(bonusReward: MutableLiveData<RewardData?>) {
        this.bonusReward = bonusReward
    }

    /**
     * Same flow, posting into whichever bonusReward holder is current when the reply arrives.
     */
    fun fetchBonusReward() {
        val type = StringCipherUtil.decode("")
        val jSONObject = JSONObject()
        val apartmentDataJSON = JSONObject()
        apartmentDataJSON.put(StringCipherUtil.decode(""), 1)
        apartmentDataJSON.put(StringCipherUtil.decode(""), 0)
        jSONObject.put(StringCipherUtil.decode(""), type)
        jSONObject.put(StringCipherUtil.decode(""), apartmentDataJSON)
        RequestNetData.Companion.requestData(
            jSONObject,
            object : JsonCallback {
                override fun callback(jsonObject: JSONObject) {
                    val errorObj = jsonObject.get(StringCipherUtil.decode("")) as String?
                    if (errorObj.isNullOrBlank()) {
                        bonusReward.postValue(null)
                        // error
                    } else {
                        val message = errorObj
                        val gson = Gson()
                        val internalApartmentData = gson.fromJson<RewardData>(message, RewardData::class.java)
                        bonusReward.postValue(internalApartmentData)
                    }
                }
            },
        )
    }

    fun getBonusReward(): MutableLiveData<RewardData?> {
        return bonusReward
    }

    fun saveNewUserFlag(context: Context, isNew: Boolean) {
        MmkvRegistry.getInstance2(context).putBoolean(StringCipherUtil.decode(""), isNew)
    }

    /**
     * Returns false when no flag has been saved.
     */
    fun isNewUserSaved(context: Context): Boolean {
        return MmkvRegistry.getInstance2(context).getBoolean(StringCipherUtil.decode(""), false)
    }

    /**
     * Only ever writes true, and no method here sets it back to false.
     */
    fun markRewardShown(context: Context) {
        MmkvRegistry.getInstance2(context).putBoolean(StringCipherUtil.decode(""), true)
    }

    fun isRewardShown(context: Context): Boolean {
        return MmkvRegistry.getInstance2(context).getBoolean(StringCipherUtil.decode(""), false)
    }

    // 获取积分值
    fun getPointValue(reward: RewardData?): Float {
        // The stored point is scaled down by 10000. For example, 25000 becomes 2.5. A null reward,
        // data or integral gives 0.
        val point = if (reward?.data != null && reward.data.integral  != null) reward.data.integral.point else 0f
        return  point / 10000
    }

    fun getOptionPointValue(reward: RewardData?): Float {
        // Same scaling as getPointValue, applied to optionPoint. For example, 5000 becomes 0.5.
        val point = if (reward?.data != null && reward.data.integral  != null) reward.data.integral.optionPoint else 0f
        return  point / 10000
    }

    // 当前积分
    fun getSavedPoints(context: Context): Float {
        // Returns 0f when nothing is stored.
        return MmkvRegistry.getInstance2(context).getFloat(StringCipherUtil.decode(""), 0f)
    }
    /**
     * Overwrites the stored value rather than adding to it, so callers pass the new total.
     */
    fun saveTotalPoint(totalPoint: Float, context: Context) {
        MmkvRegistry.getInstance2(context).putFloat(StringCipherUtil.decode(""), totalPoint)
    }

    fun saveTime(time: Int, context: Context) {
        MmkvRegistry.getInstance2(context).putInt(StringCipherUtil.decode(""), time)
    }

    /**
     * Holds null after a blank reply, or a RewardData carrying the options given to
     * fetchRewardWithOptions.
     */
    fun getDoublingReward(): MutableLiveData<RewardData?> {
        return doublingReward
    }

}
