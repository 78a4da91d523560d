package unnamed.account2

import com.ju.lang.ad.TorreRixAdSdk
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.NetworkTestSupport
import unnamed.OrderPaymentApi

/**
 * The SDK's order and verify-code calls (TorreRixAdSdk.createLoader), on the purchase service that the start
 * hands over (LaunchReporter.setupWithConsent).
 */
@RunWith(RobolectricTestRunner::class)
class Account2OrderPaymentTest {

    @Test
    fun orderWithoutPaymentAppAnswersTheLocalFailure() {
        var order: OrderPaymentApi.OrderIdData? = null
        var error: String? = null
        TorreRixAdSdk.instance.createLoader().prepareOrder(OrderPaymentApi.CommodityOrderConfig("vip-month", 1, null),
            { order = it }, { error = it })
        assertNull(order)
        assertTrue(error!!.startsWith("-1"))
    }

    /**
     * An empty number is refused at once; a number goes out through the anti-addiction API, whose request the
     * OkHttp layer refuses here (its header names are hidden, so empty), and that failure comes back as error 500.
     */
    @Test
    fun verifyCodeIsRefusedForAnEmptyNumberAndSentOtherwise() {
        val answers = mutableListOf<String>()
        val loader = TorreRixAdSdk.instance.createLoader()
        loader.fetchTokenByPhone("", { answers.add("token $it") }, { answers.add(it) })
        assertTrue(answers.single().startsWith("-1"))
        loader.fetchTokenByPhone("13800000000", { answers.add("token $it") }, { answers.add(it) })
        NetworkTestSupport.awaitMain { answers.size == 2 }
        assertTrue(answers[1].startsWith("500"))
    }
}
