package unnamed.account2

import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.InnerBuyImpl
import unnamed.OrderPaymentApi
import unnamed.SdkFacade

/** An order through OrderPaymentApi and the SDK's purchase service: with no payment app on the device it stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class Account2OrderPaymentTest {

    @Test
    fun orderWithoutPaymentAppAnswersTheLocalFailure() {
        var order: OrderPaymentApi.OrderIdData? = null
        var error: String? = null
        // the SDK's start (LaunchReporter.setupWithConsent) hands the purchase service over
        SdkFacade.setFunctionBuy(InnerBuyImpl(RuntimeEnvironment.getApplication()))
        OrderPaymentApi().prepareOrder(OrderPaymentApi.CommodityOrderConfig("vip-month", 1, null),
            { order = it }, { error = it })
        assertNull(order)
        assertTrue(error!!.startsWith("-1"))
    }
}
