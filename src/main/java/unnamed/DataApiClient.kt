/*
 * Fetches one ChouData object asynchronously through a Retrofit service that parses JSON with
 * Gson. fetchData invokes the callback only for a response with a non-null body; the callback
 * never runs on a failure or an empty body.
 */
package unnamed

import com.torrerix.component.data.ChouData
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object DataApiClient {

    private var apiService: RandomChouApi? = null

    // 构建一个 Retrofit 实例
    private val retrofit = Retrofit.Builder()
        .baseUrl(StringCipherUtil.encode(""))
        .addConverterFactory(GsonConverterFactory.create()) // 配置 Gson 进行解析
        .build()

    fun fetchData(callback: (ChouData) -> Unit) {
        // A new service instance is created and stored on every call.
        apiService = retrofit.create(RandomChouApi::class.java)
        apiService?.getRandomChou()?.enqueue(object : retrofit2.Callback<ChouData> {
            override fun onResponse(
                call: retrofit2.Call<ChouData?>,
                response: retrofit2.Response<ChouData?>,
            ) {
                response.body()?.let { callback.invoke(it) }
            }

            override fun onFailure(
                call: retrofit2.Call<ChouData?>,
                t: Throwable,
            ) {
            }

        })
    }
}
