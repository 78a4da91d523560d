/*
 * Fetches one page of records from the server on an IO coroutine and publishes them as a typed
 * list through a LiveData the caller passes in. The request body carries the type code, page
 * number and page size. The response is parsed in two passes: first the whole body into
 * SplitResponseData, then each record's dataItem into the requested class. Every failure path
 * posts null instead of a list, so observers must treat null as "no data" rather than as an empty
 * page.
 */
package com.torrerix.page_step.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.torrerix.component.data.SplitResponseData
import com.torrerix.page_step.data.AudioNetData
import com.relax.game.utils.net.GameNetSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.StringCipherUtil
import unnamed.UrlRouter

class AudioViewModel : ViewModel() {
    /**
     * Nothing in this class writes to it. Callers pass it as the liveData argument of
     * requestSplitData to receive AudioNetData pages.
     */
    val audioLiveData = MutableLiveData<List<AudioNetData>>()

    /**
     * 通用网络请求：获取指定类型的数据列表
     * @param dataCode  分类标识或请求类型
     * @param pageNum   当前页码
     * @param pageSize  每页大小
     * @param clazz     目标数据类型
     * @param liveData  要更新的 LiveData 对象
     */
    fun <T> requestSplitData(
        dataCode: String,
        pageNum: Int,
        pageSize: Int,
        clazz: Class<T>,
        liveData: MutableLiveData<List<T>>
    ) {
        // viewModelScope : 自动管理的协程作用域
        viewModelScope.launch(Dispatchers.IO) {

            // 拼接服务器地址与接口路径
            val url = UrlRouter.serverUrl + StringCipherUtil.encode("")

            // 创建 JSON 请求包
            val body = JSONObject().apply {
                put(StringCipherUtil.encode(""), dataCode)  // 分类或类型
                put(StringCipherUtil.encode(""), pageNum)   // 当前页
                put(StringCipherUtil.encode(""), pageSize)  // 每页大小
            }

            // 发起网络请求
            GameNetSdk.request(url, body, object : GameNetSdk.NetCallback {

                // 请求失败回调
                override fun onFailure(response: GameNetSdk.NetResponse) {
                    liveData.postValue(null)  // 通知 UI 数据为空
                }

                // 请求成功回调
                override fun onSuccess(response: GameNetSdk.NetResponse) {

                    val statusCode = response.statusCode()
                    // A transport-level success can still carry a status such as 404 or 500, and
                    // that is reported as null, the same as onFailure.
                    if (statusCode !in 200..299) {

                        // HTTP 错误：状态码非 2xx
                        liveData.postValue(null)
                        return
                    }

                    // 使用 Gson 解析返回 JSON
                    val res = Gson().fromJson(
                        response.body(),    // 获取 responseData
                        SplitResponseData::class.java
                    )

                    // 取出 records
                    val records = res.data?.records
                    // The safe call yields null both when the data object is missing and when its
                    // records list is missing, so both cases end here.
                    if (records == null) {
                        liveData.postValue(null)  // 数据结构错误
                        return
                    }

                    // 转换 records → List<T>
                    val result = mutableListOf<T>()
                    for (item in records) {
                        val parsed = try {
                            // Each dataItem is parsed separately, so one envelope type can carry
                            // any item type T.
                            Gson().fromJson(item.dataItem, clazz)
                        } catch (e: Exception) {
                            liveData.postValue(null)  // 数据结构错误
                            // One malformed item discards the whole page. The return leaves
                            // onSuccess before the final postValue, so partial results are never
                            // published.
                            return
                        }
                        // Gson returns null for a null or empty dataItem. Such records are
                        // skipped, so the list can be shorter than records.
                        if (parsed != null) {
                            result.add(parsed)
                        }
                    }

                    // 更新用 UI，切换到主线程自动处理
                    liveData.postValue(result)
                }
            })

        }
    }

}
