/*
 * Implements the in-app purchase interface on top of the AntiAddictionApi client, the WxApi and
 * AliPayApi modules and an MMKV store. A purchase runs from buyWithActivity: the server response
 * gives an order id, an encoded payload and an expiry. The expiry is persisted together with a
 * device fingerprint, the payload is decoded with StringCodec, and the call is sent to a
 * channel-specific method whose callbacks report stats, notify the listener and post a pay log.
 * Expiry, verified code, last query time and fingerprint live both in fields and in MMKV.
 * fetchVipStatus serves them from cache until the fingerprint changes, and validateCode reuses the
 * verified code.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.yao.guang.base.beans.ali.IAliPayCallBack;
import com.yao.guang.base.beans.wx.IWXPayCallBack;
import com.yao.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyImpl implements FunctionInnerBuy {
    /**
     * Fingerprint saved from an earlier session, read once in the constructor and compared in
     * fetchVipStatus against a freshly built one; it is not updated afterwards by this class.
     */
    private String deviceFingerprint;
    /**
     * Stays null until setUserId is called, and is passed as is to fetchOrderList, createOrder and
     * buyWithActivity.
     */
    private String userId;
    /**
     * Wall-clock milliseconds of the last successful status fetch; 0 means none, which makes
     * fetchVipStatus skip its freshness shortcut.
     */
    private long lastQueryTime;
    private Application application;
    private static final String storeName = StringCipherUtil.encode("");
    private static final String timeKey = StringCipherUtil.encode("");
    private static final String cacheKey = StringCipherUtil.encode("");
    private static final String tokenKey = StringCipherUtil.encode("");
    private static final String dataKey = StringCipherUtil.encode("");
    private AntiAddictionApi apiClient;
    /**
     * Expiry returned by the server; any value above 0 makes fetchVipStatus answer from memory
     * without a request.
     */
    private long expireTime;
    /**
     * Last code accepted by the server, or the code returned by a status fetch; once non-empty,
     * validateCode compares against it locally.
     */
    private String lastRequestId;

    public InnerBuyImpl(Application app) {
        this.application = app;
        this.apiClient = new AntiAddictionApi(app);
        // Restores cached state so that fetchVipStatus can answer before any network call;
        // decodeLong without a default yields 0, and a missing string is handled later by
        // TextUtils.isEmpty, which treats null as empty.
        MMKV store = MmkvHelper.getMmkv(StringCipherUtil.encode(""));
        this.expireTime = store.decodeLong(StringCipherUtil.encode(""), 0L);
        this.lastQueryTime = store.decodeLong(StringCipherUtil.encode(""));
        this.lastRequestId = store.decodeString(StringCipherUtil.encode(""), "");
        this.deviceFingerprint = store.decodeString(StringCipherUtil.encode(""));
    }

    /**
     * Updates the in-memory expiry and stores it with the current fingerprint, so a later
     * fingerprint mismatch can invalidate it; createOrder and buyWithActivity call it before
     * decoding their payload, so the expiry is saved even when decoding fails.
     */
    private void persistExpireTime(long expire) {
        this.expireTime = expire;
        MMKV store = MmkvHelper.getMmkv(storeName);
        store.encode(timeKey, expire);
        store.encode(dataKey, buildFingerprint());
    }

    /**
     * Ends the flow for channel 4 by reporting an error with code -1; none of the other arguments
     * are used.
     */
    private void notifyUnsupported(Activity activity, final String orderId, String productId, 
                                   final int payType, final BuySuccessListener<PayResult> success, 
                                   final BuyErrorListener err) {
        err.onError(new BuyError(-1, StringCipherUtil.encode("")));
    }

    /**
     * Concatenates one field of the device info, the config string and the config secret in that
     * order; fetchVipStatus compares the result by exact string equality, so changing the order or
     * any part invalidates every stored fingerprint.
     */
    private String buildFingerprint() {
        String info = DeviceInfoHelper.buildDeviceInfo(application).optString(StringCipherUtil.encode(""));
        info += SdkFacade.getConfigString();
        info += SdkFacade.getConfig().getSecret();
        return info;
    }

    /**
     * Wipes every entry in this store, not just the keys written here.
     */
    private void clearCache() {
        MMKV store = MmkvHelper.getMmkv(storeName);
        store.clearAll();
    }

    /**
     * The WxApi module gets the application context rather than an activity; the orderId and
     * payType captured here are echoed into the result and the pay log.
     */
    private void payByWeChat(final String orderId, String json, final int payType,
                             final BuySuccessListener<PayResult> success, final BuyErrorListener err) {
        ModuleRegistry.getInstance(WxApi.class).payWithCallback(this.application,
                json, new IWXPayCallBack() {
            @Override
            public void paySuccess() {
                StatsReporter2.reportMessage(orderId);
                PayResult result = new PayResult();
                result.setOrderId(orderId);
                success.onSuccess(result);
                postPayLog(orderId, payType, 200, "");
            }

            @Override
            public void payFail(int errCode, String errMsg) {
                // The module's error code and message go unchanged into both the BuyError and the
                // pay log.
                StatsReporter2.reportCode(errCode, errMsg);
                err.onError(new BuyError(errCode, errMsg));
                postPayLog(orderId, payType, errCode, errMsg);
            }
        });
    }

    /**
     * Same flow as payByWeChat, except that AliPayApi needs the calling activity and is also given
     * the order id.
     */
    private void payByAliPay(Activity activity, final String orderId, final int payType, String json,
                             final BuySuccessListener<PayResult> success, final BuyErrorListener err) {
        ModuleRegistry.getInstance(AliPayApi.class).pay(activity, json, orderId, new IAliPayCallBack() {
            @Override
            public void paySuccess() {
                StatsReporter2.reportMessage(orderId);
                PayResult result = new PayResult();
                result.setOrderId(orderId);
                success.onSuccess(result);
                postPayLog(orderId, payType, 200, "");
            }

            @Override
            public void payFail(int errCode, String errMsg) {
                StatsReporter2.reportCode(errCode, errMsg);
                err.onError(new BuyError(errCode, errMsg));
                postPayLog(orderId, payType, errCode, errMsg);
            }
        });
    }

    /**
     * Builds a four-field JSON event and sends it through AppConfig3; if a put fails, the
     * exception is printed and the event is still sent with the fields set so far.
     */
    private void postPayLog(String orderId, int payType, int status, String message) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringCipherUtil.encode(""), orderId);
            params.put(StringCipherUtil.encode(""), payType);
            params.put(StringCipherUtil.encode(""), status);
            params.put(StringCipherUtil.encode(""), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleRegistry.getInstance(AppConfig3.class).reportEvent(StringCipherUtil.encode(""), params);
    }

    @Override
    public void setUserId(String uid) {
        this.userId = uid;
    }

    @Override
    public void fetchProductList(String tag, final BuySuccessListener<JSONArray> success, final BuyErrorListener err) {
        // A response without the expected array is turned into error -1, and a Volley failure is
        // wrapped with BuyError.from.
        apiClient.fetchAgeRule(tag, response -> {
            JSONArray list = response.optJSONArray(StringCipherUtil.encode(""));
            if (list != null) {
                success.onSuccess(list);
            } else {
                err.onError(new BuyError(-1, StringCipherUtil.encode("")));
            }
        }, e -> err.onError(BuyError.from(e)));
    }

    @Override
    public String getUserId() {
        return this.userId;
    }

    @Override
    public void validateCode(final String code, final BuySuccessListener<String> success, final BuyErrorListener err) {
        // A null or empty code fails immediately, and the err listener is only called when it is
        // non-null.
        if (TextUtils.isEmpty(code)) {
            if (err != null) {
                err.onError(new BuyError(-1, StringCipherUtil.encode("")));
            }
            return;
        }

        // Once a code has been accepted, no network call is made: the same code succeeds and any
        // other code fails with code 2.
        if (!TextUtils.isEmpty(lastRequestId)) {
            if (lastRequestId.equals(code)) {
                success.onSuccess(StringCipherUtil.encode(""));
            } else {
                err.onError(new BuyError(2, StringCipherUtil.encode("")));
            }
            return;
        }

        apiClient.sendVerifyCode(code, new Callbacks.ResponseListener() {
            @Override
            public void onResponse(Object o) {
                JSONObject response = (JSONObject) o;
                int status = response.optInt(StringCipherUtil.encode(""));
                // Server status maps to an outcome: 1 stores the code in memory and MMKV and
                // succeeds, 2 and 3 become errors with the same code, and anything else becomes
                // error code 0.
                switch (status) {
                    case 1:
                        lastRequestId = code;
                        MmkvHelper.getMmkv(StringCipherUtil.encode("")).encode(StringCipherUtil.encode(""), code);
                        success.onSuccess(StringCipherUtil.encode(""));
                        break;
                    case 2:
                        err.onError(new BuyError(2, StringCipherUtil.encode("")));
                        break;
                    case 3:
                        err.onError(new BuyError(3, StringCipherUtil.encode("")));
                        break;
                    default:
                        err.onError(new BuyError(0, StringCipherUtil.encode("")));
                        break;
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Transport failures are always reported as code 500 with Volley's message.
                err.onError(new BuyError(500, error.getMessage()));
            }
        });
    }

    @Override
    public void fetchOrderList(final BuySuccessListener<JSONArray> success, final BuyErrorListener err) {
        // userId is sent as it stands, so the request goes out with null before setUserId is
        // called.
        apiClient.checkRealName(userId, response -> {
            JSONArray list = response.optJSONArray(StringCipherUtil.encode(""));
            if (list != null) {
                success.onSuccess(list);
            } else {
                err.onError(new BuyError(-1, StringCipherUtil.encode("")));
            }
        }, e -> err.onError(BuyError.from(e)));
    }

    @Override
    public void createOrder(PayRequest req, final BuySuccessListener<PayResult> success, final BuyErrorListener err) {
        // Refuses to start when the package checked here is not installed, without calling the
        // server.
        if (!AppInfoUtils.isPackageInstalled(application, StringCipherUtil.encode(""))) {
            err.onError(new BuyError(-1, StringCipherUtil.encode("")));
            return;
        }
        // The server call always uses channel 2; the decoded token is used to initialise
        // AliPayApi, and the order number from the response becomes the result's order id.
        apiClient.submitRecord(userId, req.getProductId(), 2, new Callbacks.ResponseListener() {
            @Override
            public void onResponse(Object o) {
                JSONObject response = (JSONObject) o;
                if (response == null) {
                    err.onError(new BuyError(-1, StringCipherUtil.encode("")));
                    return;
                }
                String token = response.optString(StringCipherUtil.encode(""));
                String orderNo = response.optString(StringCipherUtil.encode(""));
                long exp = response.optLong(StringCipherUtil.encode(""));
                persistExpireTime(exp);

                // Any exception from decoding or initialisation is printed and reported as error
                // -1 instead of a success.
                try {
                    String decoded = StringCodec.decodeString(token);
                    ModuleRegistry.getInstance(AliPayApi.class).init(SdkFacade.getApp(), decoded);
                    PayResult result = new PayResult();
                    result.setOrderId(orderNo);
                    success.onSuccess(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    err.onError(new BuyError(-1, StringCipherUtil.encode("")));
                }
            }
        }, e -> err.onError(BuyError.from(e)));
    }

    @Override
    public void fetchDefaultProducts(BuySuccessListener<JSONArray> success, BuyErrorListener err) {
        // A null tag is passed straight through to fetchAgeRule.
        fetchProductList(null, success, err);
    }

    @Override
    public void buyWithTopActivity(PayRequest req, BuySuccessListener<PayResult> success, BuyErrorListener err) {
        // Uses the current top activity and fixes the channel to 1.
        buyWithActivity(ActivityUtils.getTopActivity(), 1, req, success, err);
    }

    @Override
    public void queryOrderStatus(String orderNo, final BuySuccessListener<OrderStatus> success, final BuyErrorListener err) {
        apiClient.queryRecord(orderNo, new Callbacks.ResponseListener() {
            @Override
            public void onResponse(Object o) {
                JSONObject response = (JSONObject) o;
                // The whole response is mapped onto OrderStatus by fastjson; a null result is
                // reported as error -1.
                OrderStatus status = JSON.parseObject(response.toString(), OrderStatus.class);
                if (status != null) {
                    success.onSuccess(status);
                } else {
                    err.onError(new BuyError(-1, StringCipherUtil.encode("")));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                err.onError(BuyError.from(error));
            }
        });
    }

    @Override
    public void fetchVipStatus(final BuySuccessListener<VipInfo> success) {
        // Drop the cached state when the device fingerprint has changed
        if (!TextUtils.isEmpty(deviceFingerprint)) {
            // The check runs only when a fingerprint was loaded at startup; on a mismatch every
            // cached value is reset, so the method falls through to a network fetch.
            String current = buildFingerprint();
            if (!current.equals(deviceFingerprint)) {
                clearCache();
                expireTime = 0L;
                lastRequestId = "";
                lastQueryTime = 0L;
            }
        }

        if (expireTime > 0L) {
            VipInfo cached = new VipInfo();
            cached.setExpireTime(expireTime);
            cached.setCode(lastRequestId);
            success.onSuccess(cached);
            return;
        }

        // Reached only with expireTime at 0, so a recent query returns a zero expiry with the
        // cached code instead of asking again while Clock.isFresh accepts the gap.
        if (lastQueryTime > 0L && Clock.isFresh(System.currentTimeMillis(), lastQueryTime)) {
            VipInfo cached = new VipInfo();
            cached.setExpireTime(expireTime);
            cached.setCode(lastRequestId);
            success.onSuccess(cached);
            return;
        }

        apiClient.fetchConfig(new Callbacks.ResponseListener() {
            @Override
            public void onResponse(Object o) {
                JSONObject response = (JSONObject) o;
                String token = response.optString(StringCipherUtil.encode(""));
                long exp = response.optLong(StringCipherUtil.encode(""));
                // A token equal to this marker value is stored and returned as an empty string.
                if (StringCipherUtil.encode("").equals(token)) {
                    token = "";
                }

                VipInfo result = new VipInfo();
                result.setExpireTime(exp);
                result.setCode(token);

                // Fields are updated before the MMKV writes, and the new fingerprint is saved with
                // them so the next startup can detect a device change.
                expireTime = exp;
                lastRequestId = token;
                lastQueryTime = System.currentTimeMillis();
                MMKV store = MmkvHelper.getMmkv(StringCipherUtil.encode(""));
                store.encode(StringCipherUtil.encode(""), exp);
                store.encode(StringCipherUtil.encode(""), token);
                store.encode(StringCipherUtil.encode(""), lastQueryTime);
                store.encode(StringCipherUtil.encode(""), buildFingerprint());

                success.onSuccess(result);
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request yields an empty status with zero expiry and no code, and
                // nothing is cached, so the next call tries the network again.
                VipInfo fallback = new VipInfo();
                fallback.setExpireTime(0L);
                fallback.setCode("");
                success.onSuccess(fallback);
            }
        });
    }

    @Override
    public void buyWithActivity(final Activity activity, int payChannel, PayRequest req, 
                                final BuySuccessListener<PayResult> success, final BuyErrorListener err) {
        // Supported channels: 1 WeChat, 2 Alipay, 4 unsupported; 0 falls back to 1
        if (payChannel != 0 && payChannel != 1 && payChannel != 2 && payChannel != 4) {
            err.onError(new BuyError(-1, StringCipherUtil.encode("")));
            return;
        }

        if (payChannel == 0) {
            payChannel = 1;
        }
        // A final copy is needed because payChannel is reassigned and the anonymous listener must
        // capture an effectively final value.
        final int lockedType = payChannel;

        final String productId = req.getProductId();
        // The server is sent the normalised channel, and its reply supplies the order id, the
        // encoded pay payload and the expiry.
        apiClient.reportEvent(userId, productId, req.getPrice(), payChannel,
                req.getExtra(), new Callbacks.ResponseListener() {
            @Override
            public void onResponse(Object o) {
                JSONObject response = (JSONObject) o;
                if (response == null) {
                    err.onError(new BuyError(-1, StringCipherUtil.encode("")));
                    return;
                }
                String orderId = response.optString(StringCipherUtil.encode(""));
                String encoded = response.optString(StringCipherUtil.encode(""));
                long exp = response.optLong(StringCipherUtil.encode(""));
                persistExpireTime(exp);

                try {
                    // Decoding errors and exceptions thrown synchronously by the channel methods
                    // are caught below and reported as error -1, with a stats record.
                    String payData = StringCodec.decodeString(encoded);
                    if (lockedType == 1) {
                        payByWeChat(orderId, payData, lockedType, success, err);
                    } else if (lockedType == 2) {
                        payByAliPay(activity, orderId, lockedType, payData, success, err);
                    } else if (lockedType == 4) {
                        notifyUnsupported(activity, orderId, productId, lockedType, success, err);
                    }
                } catch (Exception e) {
                    StatsReporter2.reportCode(-1, StringCipherUtil.encode(""));
                    err.onError(new BuyError(-1, StringCipherUtil.encode("")));
                }
            }
        }, e -> {
            // The request error is reported to stats with its code and a prefixed message before
            // being passed to the caller.
            BuyError buyError = BuyError.from(e);
            StatsReporter2.reportCode(buyError.getCode(), StringCipherUtil.encode("") + buyError.getMessage());
            err.onError(buyError);
        });
    }
}
