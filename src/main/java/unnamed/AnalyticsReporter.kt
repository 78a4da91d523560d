/*
 * Builds JSON parameter objects for purchase, register and arbitrary named events, and hands each
 * one to the object returned by a.a.b.a.c.d for that event name. Each method sets h_3 to null and
 * i to the parameters, then calls a with the event label prefixed by "Convert:".
 */
package unnamed

import kotlin.jvm.JvmStatic
import org.json.JSONObject

object AnalyticsReporter {

    @JvmStatic
    fun reportPurchase(contentType: String, contentName: String, contentId: String, contentNumber: Int, paymentChannel: String,
                       currency: String, isSuccess: Boolean, currencyAmount: Int) {
        val params = JSONObject()
        params.put("content_type", contentType)
        params.put("content_name", contentName)
        params.put("content_id", contentId)
        params.put("content_num", contentNumber)
        params.put("payment_channel", paymentChannel)
        params.put("currency", currency)
        // is_success is sent as the string "yes" or "no" here, while reportRegister puts the raw
        // Boolean.
        params.put("is_success", if(isSuccess) "yes" else "no")
        params.put("currency_amount", currencyAmount)
        val tracker = a.a.b.a.c.d("purchase")
        tracker.h_3 = null
        tracker.i = params
        tracker.a("Convert:Purchase")
    }

    @JvmStatic
    fun reportEvent(eventName: String, extraParams: JSONObject) {
        val tracker = a.a.b.a.c.d(eventName)
        tracker.h_3 = null
        tracker.i = extraParams
        // The label comes from eventName, so reportEvent("share", p) ends with a("Convert:share").
        tracker.a("Convert:$eventName")
    }

    @JvmStatic
    fun reportRegister(registerMethod: String, isSuccess: Boolean) {
        val params = JSONObject()
        params.put("method", registerMethod)
        params.put("is_success", isSuccess)
        val tracker = a.a.b.a.c.d("register")
        tracker.h_3 = null
        tracker.i = params
        tracker.a("Convert:Register")
    }


}
