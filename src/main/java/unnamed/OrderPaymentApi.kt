/*
 * Wraps the purchase service returned by SdkFacade.getFunctionBuy() in a callback-based API for
 * verification tokens, product lists, orders, order status, membership data and purchase history.
 * Each public method looks up the service, makes one asynchronous call with an anonymous success
 * listener, and converts the service's result into an argument for a Kotlin lambda. Every method
 * except queryUserInfo also passes an error listener, which flattens the failure into one string.
 * JSON results are passed through as JSONArray, and other results are copied into the small data
 * classes declared here. The methods share no state, so they can be called in any order.
 */
package unnamed

import android.app.Activity
import com.yao.guang.base.services.function.FunctionInnerBuy
import com.yao.guang.base.services.function.FunctionInnerBuy.BuyError as ErrorInfo
import com.yao.guang.base.services.function.FunctionInnerBuy.BuyErrorListener as ErrorCallback
import com.yao.guang.base.services.function.FunctionInnerBuy.BuySuccessListener as SuccessCallback
import org.json.JSONArray

/**
 * Holds no fields, so every call reaches the purchase service afresh and instances are
 * interchangeable.
 */
class OrderPaymentApi {

    /**
     * Carries the order id that startPay and prepareOrder take from the service's PayResult,
     * handed over as the service reports it.
     */
    data class OrderIdData(
        val orderId: String?
    )

    /**
     * Filled field for field from the service's OrderStatus by queryOrderStatus.
     */
    data class OrderStatusData(
        val status: Int,
        val desc: String?
    )

    /**
     * Caller-side description of a purchase, which startPay and prepareOrder turn into a
     * PayRequest before contacting the service.
     */
    data class CommodityOrderConfig(
        val commodityID: String?,
        val commodityNum: Int,
        val extra: String?
    )

    /**
     * Built only in queryUserInfo, from the service's VipInfo.
     */
    data class UserInfo(
        val userId: Long,
        val phone: String?
    )

    object StringConstants {
        @JvmField
        val stringOne = StringCipherUtil.encode("")
        @JvmField
        val stringTwo = StringCipherUtil.encode("")
        @JvmField
        val stringThree = StringCipherUtil.encode("")
        @JvmField
        val stringFour = StringCipherUtil.encode("")
    }

    fun fetchTokenByPhone(
        phone: String?,
        callback: (String?) -> Unit,
        errorCallBack: (String) -> Unit
    ) {
        // If the service lookup yields null, the block is skipped and neither callback runs, here
        // and in every method below, so callers get no result at all in that case.
        SdkFacade.getFunctionBuy()?.let {
            it.validateCode(phone, object : SuccessCallback<String> {
                override fun onSuccess(token: String?) {
                    // The token is forwarded unchanged, including null.
                    callback.invoke(token)
                }
            }, object : ErrorCallback {
                override fun onError(errorInfo: ErrorInfo) {
                    // The error text is the numeric code, then the value of
                    // StringCipherUtil.encode("fQ=="), then the message. For code 401 and message
                    // "expired", the string starts with "401" and ends with "expired". Every error
                    // listener below builds its string the same way.
                    errorCallBack.invoke(errorInfo.code.toString() + StringCipherUtil.encode("fQ==") + errorInfo.message)
                }
            })
        }
    }

    fun queryGoodsList(
        successCallBack: (JSONArray?) -> Unit,
        errorCallBack: (String) -> Unit
    ) {
        SdkFacade.getFunctionBuy()?.let {
            // Fetches the default product set with no filter argument, unlike queryCommodities.
            it.fetchDefaultProducts(object : SuccessCallback<JSONArray?> {
                override fun onSuccess(result: JSONArray?) {
                    successCallBack.invoke(result)
                }
            }, object : ErrorCallback {
                override fun onError(errorInfo: ErrorInfo) {
                    errorCallBack.invoke(errorInfo.code.toString() + StringCipherUtil.encode("fQ==") + errorInfo.message)
                }
            })
        }
    }

    /**
     * Starts a purchase that needs the given Activity, and payMode is handed to the service
     * unchanged.
     */
    fun startPay(
        activity: Activity,
        payMode: Int,
        orderConfig: CommodityOrderConfig,
        successCallBack: (OrderIdData) -> Unit,
        errorCallBack: (String) -> Unit
    ) {
        // The buy request only carries the commodity id and count; extra is not sent
        val buyServiceRequest = FunctionInnerBuy.PayRequest()
        buyServiceRequest.setProductId(orderConfig.commodityID)
        buyServiceRequest.setPrice(orderConfig.commodityNum)
        SdkFacade.getFunctionBuy()?.let {
            it.buyWithActivity(activity,
                payMode,
                buyServiceRequest,
                object : SuccessCallback<FunctionInnerBuy.PayResult> {
                    override fun onSuccess(data: FunctionInnerBuy.PayResult) {
                        // Only orderId is kept from PayResult, and any other result fields are
                        // dropped.
                        successCallBack.invoke(OrderIdData(data.orderId))
                    }
                },
                object : ErrorCallback {
                    override fun onError(errorInfo: ErrorInfo) {
                        errorCallBack.invoke(errorInfo.code.toString() + StringCipherUtil.encode("fQ==") + errorInfo.message)
                    }
                }
            )
        }
    }

    /**
     * orderId is sent to the service as given, null included.
     */
    fun queryOrderStatus(
        orderId: String?,
        successCallBack: (OrderStatusData) -> Unit,
        errorCallBack: (String) -> Unit
    ) {
        SdkFacade.getFunctionBuy()?.let {
            it.queryOrderStatus(orderId, object : SuccessCallback<FunctionInnerBuy.OrderStatus> {
                override fun onSuccess(status: FunctionInnerBuy.OrderStatus) {
                    successCallBack.invoke(OrderStatusData(status.status, status.desc))
                }
            }, object : ErrorCallback {
                override fun onError(errorInfo: ErrorInfo) {
                    errorCallBack.invoke(errorInfo.code.toString() + StringCipherUtil.encode("fQ==") + errorInfo.message)
                }
            })
        }
    }

    /**
     * Takes no error callback because fetchVipStatus gets only a success listener, so on failure
     * the caller hears nothing from this method.
     */
    fun queryUserInfo(callback: (UserInfo) -> Unit) {
        SdkFacade.getFunctionBuy()?.let {
            it.fetchVipStatus(object : SuccessCallback<FunctionInnerBuy.VipInfo> {
                override fun onSuccess(data: FunctionInnerBuy.VipInfo) {
                    callback.invoke(
                        UserInfo(
                            data.expireTime,
                            data.code
                        )
                    )
                }
            })
        }
    }

    fun queryCommodities(
        commodityType: String?,
        successCallBack: (JSONArray?) -> Unit,
        errorCallBack: (String) -> Unit
    ) {
        SdkFacade.getFunctionBuy()?.let {
            // commodityType is passed through as the filter for fetchProductList.
            it.fetchProductList(commodityType, object : SuccessCallback<JSONArray?> {
                override fun onSuccess(result: JSONArray?) {
                    successCallBack.invoke(result)
                }
            }, object : ErrorCallback {
                override fun onError(errorInfo: ErrorInfo) {
                    errorCallBack.invoke(errorInfo.code.toString() + StringCipherUtil.encode("fQ==") + errorInfo.message)
                }
            })
        }
    }

    fun queryPurchaseRecords(
        successCallBack: (JSONArray?) -> Unit,
        errorCallBack: (String) -> Unit
    ) {
        SdkFacade.getFunctionBuy()?.let {
            // Returns the order list as raw JSON without parsing, so the caller must read its
            // structure itself.
            it.fetchOrderList(object : SuccessCallback<JSONArray?> {
                override fun onSuccess(result: JSONArray?) {
                    successCallBack.invoke(result)
                }
            }, object : ErrorCallback {
                override fun onError(errorInfo: ErrorInfo) {
                    errorCallBack.invoke(errorInfo.code.toString() + StringCipherUtil.encode("fQ==") + errorInfo.message)
                }
            })
        }
    }

    fun prepareOrder(
        orderConfig: CommodityOrderConfig,
        successCallBack: (OrderIdData) -> Unit,
        errorCallBack: (String) -> Unit
    ) {
        // The buy request only carries the commodity id and count; extra is not sent
        val buyServiceRequest = FunctionInnerBuy.PayRequest()
        buyServiceRequest.setProductId(orderConfig.commodityID)
        buyServiceRequest.setPrice(orderConfig.commodityNum)
        SdkFacade.getFunctionBuy()?.let {
            // Uses the same request as startPay but calls createOrder without an Activity or
            // payMode, so the result is only an order id.
            it.createOrder(
                buyServiceRequest,
                object : SuccessCallback<FunctionInnerBuy.PayResult> {
                    override fun onSuccess(data: FunctionInnerBuy.PayResult) {
                        successCallBack.invoke(OrderIdData(data.orderId))
                    }
                },
                object : ErrorCallback {
                    override fun onError(errorInfo: ErrorInfo) {
                        errorCallBack.invoke(errorInfo.code.toString() + StringCipherUtil.encode("fQ==") + errorInfo.message)
                    }
                }
            )
        }
    }
}
