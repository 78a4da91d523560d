/*
 * The in-app purchase service of the SDK: goods and commodity lists, the signed-in buyer's code
 * and VIP state, placing an order, paying it through WeChat or Alipay, and asking an order's
 * state. Results and failures come back through BuySuccessListener and BuyErrorListener.
 */
package com.yao.guang.base.services.function;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;

import org.json.JSONArray;

public interface FunctionInnerBuy {

    void setUserId(String userId);

    String getUserId();

    void fetchProductList(String tag, BuySuccessListener<JSONArray> success, BuyErrorListener err);

    void fetchDefaultProducts(BuySuccessListener<JSONArray> success, BuyErrorListener err);

    void fetchOrderList(BuySuccessListener<JSONArray> success, BuyErrorListener err);

    void validateCode(String code, BuySuccessListener<String> success, BuyErrorListener err);

    void createOrder(PayRequest req, BuySuccessListener<PayResult> success, BuyErrorListener err);

    void buyWithTopActivity(PayRequest req, BuySuccessListener<PayResult> success, BuyErrorListener err);

    void buyWithActivity(Activity activity, int payChannel, PayRequest req, BuySuccessListener<PayResult> success,
                         BuyErrorListener err);

    void queryOrderStatus(String orderNo, BuySuccessListener<OrderStatus> success, BuyErrorListener err);

    void fetchVipStatus(BuySuccessListener<VipInfo> success);

    interface BuySuccessListener<T> {
        void onSuccess(T result);
    }

    interface BuyErrorListener {
        void onError(BuyError error);
    }

    /** Why a purchase call failed: the server's code and message, or -1 for a local failure. */
    class BuyError {
        private final int code;
        private final String message;

        public BuyError(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public static BuyError from(VolleyError error) {
            if (error instanceof YGServerError) {
                return new BuyError(((YGServerError) error).getErrorCode(), error.getMessage());
            }
            return new BuyError(-1, error == null ? null : error.getMessage());
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    /** What is bought: the commodity, the amount sent with it, and extra data. */
    class PayRequest {
        private String productId;
        private int price;
        private String extra;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getExtra() {
            return extra;
        }
    }

    /** A placed (or paid) order. */
    class PayResult {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /** The state of an order as the server reports it (fastjson fills it). */
    class OrderStatus {
        private int status;
        private String desc;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /** The buyer's VIP state: until when it lasts and the code it was bought with. */
    class VipInfo {
        private long expireTime;
        private String code;

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
