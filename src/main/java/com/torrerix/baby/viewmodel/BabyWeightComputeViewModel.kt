/*
 * Holds the inputs and outputs of a baby weight estimate, driven by intents. handleIntent routes
 * each intent to one of three actions: computing a weight, clearing the entered lengths, or
 * flipping a download flag. The computed text and the current entry list go out through LiveData
 * with postValue. The download flag and the title are StateFlows exposed through read-only views.
 * The entry list is shared by reference with whoever calls setWeightList, so clearing it also
 * changes the caller's objects.
 */
package com.torrerix.baby.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torrerix.baby.data.BabyWeightComputeData
import com.torrerix.baby.data.BabyWeightComputeIntent
import com.torrerix.baby.data.BabyWeightComputeState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.StringCipherUtil

class BabyWeightComputeViewModel :ViewModel() {
    /**
     * Five blank entries are used until setWeightList replaces them; refresh clears and
     * republishes whichever list is held at the time.
     */
    private var weightDataList: List<BabyWeightComputeData> =
        mutableListOf(
            BabyWeightComputeData(
                "",
                StringCipherUtil.encode(""),
                StringCipherUtil.encode(""),
                StringCipherUtil.encode("")
            ),
            BabyWeightComputeData(
                "",
                StringCipherUtil.encode(""),
                StringCipherUtil.encode(""),
                StringCipherUtil.encode("")
            ),
            BabyWeightComputeData(
                "",
                StringCipherUtil.encode(""),
                StringCipherUtil.encode(""),
                StringCipherUtil.encode("")
            ),
            BabyWeightComputeData(
                "",
                StringCipherUtil.encode(""),
                StringCipherUtil.encode(""),
                StringCipherUtil.encode("")
            ),
            BabyWeightComputeData(
                "",
                StringCipherUtil.encode(""),
                StringCipherUtil.encode(""),
                StringCipherUtil.encode("")
            )
        )

    private val mutableState = MutableStateFlow(BabyWeightComputeState(0f, ArrayList()))
    val state = mutableState.asStateFlow()

    private val mutableDownloadFlag = MutableStateFlow(false)
    val downloadFlag = mutableDownloadFlag.asStateFlow()

    private val mutableTitle = MutableStateFlow(StringCipherUtil.encode(""))
    val title = mutableTitle.asStateFlow()

    private val resultLiveData = MutableLiveData<String>()
    val result
        get() = resultLiveData

    val babyWeightLiveData = MutableLiveData<List<BabyWeightComputeData>>()

    private fun computeWeight(babyWeightList: List<BabyWeightComputeData>) {
        // 1.07 * L3^3 + 0.3 * L1^2 * L2, from the measured lengths
        val resultDouble =
            1.07 * babyWeightList[3].length.toDouble() *
                    babyWeightList[3].length.toDouble() * babyWeightList[3].length.toDouble() +
                    0.3 * babyWeightList[1].length.toDouble() *
                    babyWeightList[1].length.toDouble() * babyWeightList[2].length.toDouble()

        // Results up to 10000 are formatted as computed; larger ones pass their negation to the
        // second format string.
        val result = if (resultDouble <= 10000.0) {
            String.format(StringCipherUtil.encode(""), resultDouble)
        } else {
            String.format(StringCipherUtil.encode(""), -resultDouble)
        }
        // postValue allows this to run off the main thread. Observers get the latest value on the
        // main thread, and values posted in quick succession may collapse into the last one.
        resultLiveData.postValue(result)
    }

    private fun refresh() {
        // map is used only for its side effect: each entry's length is overwritten in place, so
        // the list and its item objects stay the same instances.
        weightDataList.map {
            with(it) {
                length = StringCipherUtil.encode("")
            }
        }
        Log.d(StringCipherUtil.encode(""), weightDataList.toString())
        resultLiveData.postValue(StringCipherUtil.encode(""))
        // Posts the same list instance, now with cleared lengths, so observers can redraw blank
        // fields.
        babyWeightLiveData.postValue(weightDataList)
    }

    private fun toggleDownload() {
        // Each call inverts the flag, so the StateFlow always sees a changed value and emits it to
        // collectors.
        mutableDownloadFlag.value = !mutableDownloadFlag.value
    }

    fun setWeightList(list: List<BabyWeightComputeData>) {
        // Stores the reference without copying, so a later refresh mutates the items of the list
        // passed in here.
        weightDataList = list
    }

    val weightList: List<BabyWeightComputeData> get() = weightDataList

    fun handleIntent(intent: BabyWeightComputeIntent) {
        // Intents other than the three handled here are ignored.
        when (intent) {
            is BabyWeightComputeIntent.ComputeBabyWeight -> {
                computeWeight(intent.babyWeightList)
            }

            is BabyWeightComputeIntent.Refresh -> {
                refresh()
            }

            is BabyWeightComputeIntent.DownLoad -> {
                toggleDownload()
            }

            else -> {}
        }
    }
}
