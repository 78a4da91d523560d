package unnamed.analytics2

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AnalyticsReporter

/** A purchase reported through AnalyticsReporter reaches the conversion SDK with its label and parameters. */
@RunWith(RobolectricTestRunner::class)
class Analytics2ConversionReportTest {

    @Test
    fun purchaseIsSentAsAConvertEventWithItsParameters() {
        a.a.b.a.c.sent.clear()
        AnalyticsReporter.reportPurchase("vip", "month", "p1", 1, "wechat", "CNY", true, 30)
        val sent = a.a.b.a.c.sent.single()
        assertEquals("Convert:Purchase purchase", sent.substringBefore(" {"))
        val params = JSONObject(sent.substring(sent.indexOf('{')))
        assertEquals("yes", params.getString("is_success"))
        assertEquals(30, params.getInt("currency_amount"))
    }
}
