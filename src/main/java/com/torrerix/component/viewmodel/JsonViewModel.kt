package com.torrerix.component.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.relax.game.utils.net.GameNetSdk
import com.torrerix.component.data.SplitResponseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.StringCipherUtil
import unnamed.UrlRouter

/** Loads the JSON widgets' lists from the server, a page at a time, each item parsed into its bean. */
class JsonViewModel : ViewModel() {

    private val listData = MutableLiveData<List<Any>>()

    fun getListData(): MutableLiveData<List<Any>> = listData

    /**
     * Asks the server for page [pageNum] ([pageSize] items) of the list [dataCode] and posts its
     * items, parsed as [clazz], to [liveData]. A failed request or a malformed answer posts nothing.
     */
    fun <T> loadListData(
        dataCode: String,
        pageNum: Int,
        pageSize: Int,
        clazz: Class<T>,
        liveData: MutableLiveData<in List<T>>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val url = UrlRouter.serverUrl + StringCipherUtil.encode("")
            val body = JSONObject().apply {
                put(StringCipherUtil.encode(""), dataCode)
                put(StringCipherUtil.encode(""), pageNum)
                put(StringCipherUtil.encode(""), pageSize)
            }
            GameNetSdk.request(url, body, object : GameNetSdk.NetCallback {
                override fun onFailure(response: GameNetSdk.NetResponse) {
                }

                override fun onSuccess(response: GameNetSdk.NetResponse) {
                    if (response.statusCode() !in 200..299) return
                    val records = try {
                        Gson().fromJson(response.body(), SplitResponseData::class.java)?.data?.records
                    } catch (e: Exception) {
                        null
                    } ?: return
                    val result = try {
                        records.mapNotNull { record ->
                            record.dataItem?.let { Gson().fromJson(it, clazz) }
                        }
                    } catch (e: Exception) {
                        return
                    }
                    liveData.postValue(result)
                }
            })
        }
    }
}
