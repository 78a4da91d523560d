package unnamed

import com.android.volley.NoConnectionError
import com.android.volley.Request.Method
import com.android.volley.ParseError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.yao.guang.base.net.YGServerError
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean
import com.yao.guang.convert.Convert
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.ConnectException
import java.net.SocketTimeoutException

/** The OkHttp side of the request layer: retries by the Retry tag, and failures mapped to Volley errors. */
@RunWith(RobolectricTestRunner::class)
class NetworkErrorDispatchTest {

    @Test
    fun failuresMapToVolleyErrors() {
        assertTrue(ErrorDispatch.toVolleyError(ConnectException()) is NoConnectionError)
        assertTrue(ErrorDispatch.toVolleyError(SocketTimeoutException()) is TimeoutError)
        assertTrue(ErrorDispatch.toVolleyError(JSONException("x")) is ParseError)
        val server = YGServerError()
        assertSame(server, ErrorDispatch.toVolleyError(server))
        assertEquals(VolleyError::class.java, ErrorDispatch.toVolleyError(IllegalStateException()).javaClass)
    }

    @Test
    fun aServerCodeReachesTheErrorListenerOnTheMainThread() {
        var error: YGServerError? = null
        ErrorDispatch.dispatchErrorCode({ error = it as YGServerError }, 403, "denied")
        NetworkTestSupport.awaitMain { error != null }
        assertEquals(403, error!!.errorCode)
        assertEquals("denied", error!!.message)
    }

    @Test
    fun aTimedOutCallIsRetriedAsOftenAsItsRetryTagSays() {
        AppServer.start().use { server ->
            val body = Convert.encode(JSONObject().put(StringCipherUtil.encode(""), JSONObject().put("delayMs", 1500)).toString())
            val request = Request.Builder().url(server.baseUrl() + "slow")
                .post(RequestBody.create(MediaType.parse("text/plain"), body))
                .tag(ErrorDispatch.Timeout::class.java, ErrorDispatch.Timeout(200))
                .tag(ErrorDispatch.Retry::class.java, ErrorDispatch.Retry(2, 1f))
                .build()
            try {
                ErrorDispatch.getHttpClient().newCall(request).execute()
                fail("the call should time out")
            } catch (e: SocketTimeoutException) {
                assertEquals(3, server.requestCount())
            }
        }
    }

    @Test
    fun relativeAddressesGoUnderTheConfiguredBaseUrl() {
        UrlRouter.configure(UrlRouter.ParamsBuilder().withBaseUrl("http://base.test/"))
        assertEquals("http://base.test/17", ErrorDispatch.resolveUrl("17"))
        assertEquals("https://host/x", ErrorDispatch.resolveUrl("https://host/x"))
    }

    @Test
    fun aRawProtobufCallAnsweredWithAnHttpErrorReachesTheErrorListener() {
        AppServer.start().use { server ->
            var answer: Any? = null
            // the server has no route for this call: 404 with an empty body
            ProtobufRequest.newBuilder(RuntimeEnvironment.getApplication(), CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                .setRaw()
                .setSkipHeaders()
                .setRequestMessage(CSJS2SBiddingCustomBean.BidRequest.newBuilder().setRequestId("1").build())
                .setUrl(server.baseUrl() + "bid")
                .setMethod(Method.PUT)
                .setListener { answer = it }
                .setErrorListener { answer = it }
                .build2()
                .sendAsync()
            NetworkTestSupport.awaitMain { answer != null }
            assertEquals(404, (answer as YGServerError).errorCode)
        }
    }
}
