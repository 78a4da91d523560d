/*
 * Retrofit service with one call that, when executed or enqueued, returns a single ChouData.
 */
package unnamed

import com.torrerix.component.data.ChouData

import retrofit2.Call
import retrofit2.http.GET

interface RandomChouApi {
    @GET("api/wenchangdijunrandom")
    fun getRandomChou(): Call<ChouData>
}
