package unnamed

import com.android.volley.DefaultRetryPolicy
import com.android.volley.NoConnectionError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.yao.guang.base.net.YGServerError
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A signed JSON call over the Volley queue against the app's server stand-in: answer, server error, no connection, retries. */
@RunWith(RobolectricTestRunner::class)
class NetworkRequestTest {
    private lateinit var server: AppServer

    @Before
    fun setUp() {
        server = AppServer.start()
        UrlRouter.configure(UrlRouter.ParamsBuilder().withBaseUrl(server.baseUrl()))
    }

    @After
    fun tearDown() = server.close()

    private fun call(params: JSONObject, policy: DefaultRetryPolicy? = null): Pair<JSONArray?, VolleyError?> {
        var data: JSONArray? = null
        var error: VolleyError? = null
        val app = RuntimeEnvironment.getApplication()
        val builder = NetRequest.NetRequestBuilder(app, VolleyRequestQueues.getSecureRequestQueue(app))
        builder.setUrl("net").setParams(params)
            .setListener { data = it }
            .setErrorListener { error = it }
        if (policy != null) builder.setErrorHandler(policy)
        builder.build2().sendAsync()
        NetworkTestSupport.awaitMain { data != null || error != null }
        return data to error
    }

    @Test
    fun answerDataIsParsedAndHandedToTheListener() {
        val (data, error) = call(JSONObject().put("phone", "13800000000"))
        assertNull(error)
        assertEquals("13800000000", data!!.getJSONObject(0).getString("phone"))
    }

    @Test
    fun serverCodeBecomesAServerError() {
        val (_, error) = call(JSONObject())
        assertEquals(1, (error as YGServerError).errorCode)
    }

    @Test
    fun noServerGivesNoConnectionError() {
        server.close()
        val (_, error) = call(JSONObject().put("phone", "1"))
        assertTrue(error is NoConnectionError)
    }

    @Test
    fun aTimedOutCallIsTriedOnceMoreThenFails() {
        val (_, error) = call(JSONObject().put("delayMs", 1500), DefaultRetryPolicy(300, 1, 1f))
        assertTrue(error is TimeoutError)
        assertEquals(2, server.requestCount())
    }
}
