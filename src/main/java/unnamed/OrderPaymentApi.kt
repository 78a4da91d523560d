package unnamed

import android.app.Activity
import com.yao.guang.base.services.function.FunctionInnerBuy
import org.json.JSONArray

class OrderPaymentApi {

    data class OrderIdData(
        val orderId: String?
    )

    data class OrderStatusData(
        val status: Int,
        val desc: String?
    )

    data class CommodityOrderConfig(
        val commodityID: String?,
        val commodityNum: Int,
        val extra: String?
    )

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
        SdkFacade.functionBuy?.let {
            it.o0flbb(phone, object : SuccessCallback<String> {
                override fun onSuccess(token: String?) {
                    callback.invoke(token)
                }
            }, object : ErrorCallback {
                override fun onError(errorInfo: ErrorInfo) {
                    errorCallBack.invoke(errorInfo.code.toString() + StringCipherUtil.encode("fQ==") + errorInfo.message)
                }
            })
        }
    }

    fun queryGoodsList(
        successCallBack: (JSONArray?) -> Unit,
        errorCallBack: (String) -> Unit
    ) {
        SdkFacade.functionBuy?.let {
            it.`o〇0〇OoOflbb`(object : SuccessCallback<JSONArray?> {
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

    fun startPay(
        activity: Activity,
        payMode: Int,
        orderConfig: CommodityOrderConfig,
        successCallBack: (OrderIdData) -> Unit,
        errorCallBack: (String) -> Unit
    ) {
        // The buy request only carries the commodity id and count; extra is not sent
        val buyServiceRequest = FunctionInnerBuy.u3007Oooflbb()
        buyServiceRequest.`〇oOflbb`(orderConfig.commodityID)
        buyServiceRequest.Oo0flbb(orderConfig.commodityNum)
        SdkFacade.functionBuy?.let {
            it.`〇oflbb`(activity,
                payMode,
                buyServiceRequest,
                object : SuccessCallback<FunctionInnerBuy.u3007O8flbb> {
                    override fun onSuccess(data: FunctionInnerBuy.u3007O8flbb) {
                        successCallBack.invoke(OrderIdData(data.`〇Oooflbb`()))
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

    fun queryOrderStatus(
        orderId: String?,
        successCallBack: (OrderStatusData) -> Unit,
        errorCallBack: (String) -> Unit
    ) {
        SdkFacade.functionBuy?.let {
            it.`〇oO00Oflbb`(orderId, object : SuccessCallback<FunctionInnerBuy.OrderStatus> {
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

    fun queryUserInfo(callback: (UserInfo) -> Unit) {
        SdkFacade.functionBuy?.let {
            it.`〇oOflbb`(object : SuccessCallback<FunctionInnerBuy.O8u3007oO8u300788flbb> {
                override fun onSuccess(data: FunctionInnerBuy.O8u3007oO8u300788flbb) {
                    callback.invoke(
                        UserInfo(
                            data.`〇O8flbb`(),
                            data.`〇Oooflbb`()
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
        SdkFacade.functionBuy?.let {
            it.`O〇0O8Ooflbb`(commodityType, object : SuccessCallback<JSONArray?> {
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
        SdkFacade.functionBuy?.let {
            it.`〇O〇oo8O〇Oflbb`(object : SuccessCallback<JSONArray?> {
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
        val buyServiceRequest = FunctionInnerBuy.u3007Oooflbb()
        buyServiceRequest.`〇oOflbb`(orderConfig.commodityID)
        buyServiceRequest.Oo0flbb(orderConfig.commodityNum)
        SdkFacade.functionBuy?.let {
            it.`〇8o00〇flbb`(
                buyServiceRequest,
                object : SuccessCallback<FunctionInnerBuy.u3007O8flbb> {
                    override fun onSuccess(data: FunctionInnerBuy.u3007O8flbb) {
                        successCallBack.invoke(OrderIdData(data.`〇Oooflbb`()))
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
