/*
 * Runs a verification-code login flow through one shared instance. sendCode posts the account
 * through RemoteConfigService and, on success, records the send time that getRemainingWaitTime
 * uses for its cooldown. verifyCode posts the account and code. On success, saveTokenAndNotify
 * stores the token in MMKV, hands it to FunctionInnerBuy and reports a successful login event.
 * Failures from either request reach the caller through handleError, which maps server errors to a
 * code and message. Only verifyCode failures also report a failed login. Callbacks may be null
 * throughout.
 */
package unnamed;

import com.yao.guang.base.services.function.FunctionInnerBuy.BuySuccessListener;
import com.yao.guang.base.services.function.FunctionInnerBuy.BuyErrorListener;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyCodeManager {
    /**
     * MMKV key under which saveTokenAndNotify writes the token and getStoredToken reads it.
     */
    private static final String tokenKey = StringCipherUtil.encode("");
    /**
     * Key for the elapsedRealtime value that sendCode writes and remainingCooldown reads.
     */
    private static final String timeKey = StringCipherUtil.encode("");

    /**
     * Private, so the only instance is the one SingletonHolder creates.
     */
    private VerifyCodeManager() {
    }

    /**
     * Errors that are not YGServerError keep the default code and message from the encoded
     * constants. data is always an empty JSONObject.
     */
    private void handleError(VolleyError error, Callbacks.ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        String code = StringCipherUtil.encode("");
        String message = StringCipherUtil.encode("");
        JSONObject data = new JSONObject();
        if (error instanceof YGServerError) {
            YGServerError serverError = (YGServerError) error;
            code = String.valueOf(serverError.getErrorCode());
            message = serverError.getMessage();
        }
        if (callback != null) {
            callback.onResult(false, code, message, data);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972739L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * verifyCode supplies the account string as the token argument.
     */
    private void saveTokenAndNotify(String token, Callbacks.ResultCallback callback, JSONObject data) {
        long startTime = System.currentTimeMillis();
        // 获取内部购买实例并提交 token
        FunctionInnerBuy functionBuy = SdkFacade.getFunctionBuy();
        // The purchase module is optional, and the token is still stored and the callback still
        // fires without it. Both listeners ignore their outcomes, so validateCode's result never
        // affects this method.
        if (functionBuy != null) {
            functionBuy.validateCode(token, new BuySuccessListener() {
                public void handleResult(String result) {
                    long handleStart = System.currentTimeMillis();
                    long handleElapsed = System.currentTimeMillis() - handleStart;
                    if (handleElapsed > 1756375972739L) {
                        System.out.println(handleElapsed + "");
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    long successStart = System.currentTimeMillis();
                    handleResult((String) result);
                    long successElapsed = System.currentTimeMillis() - successStart;
                    if (successElapsed > 1756375972739L) {
                        System.out.println(successElapsed + "");
                    }
                }
            }, (BuyErrorListener) error -> {
                long errorStart = System.currentTimeMillis();
                long errorElapsed = System.currentTimeMillis() - errorStart;
                if (errorElapsed > 1756375972739L) {
                    System.out.println(errorElapsed + "");
                }
            });
        }
        // The token is stored and success reported right away, without waiting for validateCode,
        // so the caller sees success whatever that check returns.
        MmkvHelper.getStore(StringCipherUtil.encode("")).encode(tokenKey, token);
        if (callback != null) {
            callback.onResult(true, StringCipherUtil.encode(""), StringCipherUtil.encode(""), data);
        }

        this.reportLoginState(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972739L) {
            System.out.println(elapsed + "");
        }
    }

    private void handleFailure(Callbacks.ResultCallback callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        this.handleError(error, callback);
        this.reportLoginState(false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972739L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Builds a two-entry event whose second value depends on success. It is sent only when an
     * AppConfig3 module is registered. A JSONException is printed and the event is not sent, but
     * the debug log still runs.
     */
    private void reportLoginState(boolean success) {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            params.put(StringCipherUtil.encode(""), StringCipherUtil.encode(success ? "" : ""));
            AppConfig3 config = ModuleRegistry.getInstance(AppConfig3.class);
            if (config != null) {
                config.reportEvent(StringCipherUtil.encode(""), params);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (SdkFacade.isDebugMode()) {
            LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + params.toString());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972739L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Delegates to SingletonHolder, whose class initialization creates the instance once, on first
     * use.
     */
    public static VerifyCodeManager getInstance() {
        long startTime = System.currentTimeMillis();
        VerifyCodeManager instance = VerifyCodeManager.SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972739L) {
            System.out.println(elapsed + "");
        }
        return instance;
    }

    /**
     * The success lambda records the send time before notifying the caller, so
     * getRemainingWaitTime is already counting down inside the callback.
     */
    public void sendCode(String account, Callbacks.ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        (new RemoteConfigService(SdkFacade.getApp())).post(account, (result) -> {
            long resultStart = System.currentTimeMillis();
            // elapsedRealtime counts from boot, so the stored value can only be compared with
            // readings from the same boot.
            MmkvHelper.getStore(StringCipherUtil.encode("")).encode(timeKey, SystemClock.elapsedRealtime());
            if (callback != null) {
                callback.onResult(true, StringCipherUtil.encode(""), StringCipherUtil.encode(""), result);
            }
            long resultElapsed = System.currentTimeMillis() - resultStart;
            if (resultElapsed > 1756375972739L) {
                System.out.println(resultElapsed + "");
            }
        }, (error) -> {
            // Send failures skip the login event that verifyCode failures report.
            this.handleErrorCallback(callback, error);
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972739L) {
            System.out.println(elapsed + "");
        }
    }

    private void handleErrorCallback(Callbacks.ResultCallback callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        this.handleError(error, callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972739L) {
            System.out.println(elapsed + "");
        }
    }

    public void verifyCode(String account, String code, Callbacks.ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        (new RemoteConfigService(SdkFacade.getApp())).post(account, code, (result) -> {
            // The account, not a value from the response, becomes the stored token. The response
            // JSON is passed on as data.
            this.saveTokenAndNotify(account, callback, result);
        }, (error) -> {
            // Reports the error to the caller first, then a failed login event.
            this.handleFailure(callback, error);
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972739L) {
            System.out.println(elapsed + "");
        }
    }

    public String getStoredToken() {
        long startTime = System.currentTimeMillis();
        // Returns an empty string when no token was ever saved.
        String token = MmkvHelper.getStore(StringCipherUtil.encode("")).decodeString(tokenKey, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972739L) {
            System.out.println(elapsed + "");
        }
        return token;
    }

    public boolean hasStoredToken() {
        long startTime = System.currentTimeMillis();
        // True only when the stored token is non-empty.
        boolean hasToken = !TextUtils.isEmpty(this.getStoredToken());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972739L) {
            System.out.println(elapsed + "");
        }
        return hasToken;
    }

    public long getRemainingWaitTime() {
        long startTime = System.currentTimeMillis();
        // The cooldown length is fixed at 60 seconds.
        long remaining = this.remainingCooldown(60L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972739L) {
            System.out.println(elapsed + "");
        }
        return remaining;
    }

    // 根据上次记录的时间计算剩余冷却秒数，无记录时返回 0
    private long remainingCooldown(long seconds) {
        long startTime = System.currentTimeMillis();
        // Non-positive lengths fall back to 60 seconds.
        if (seconds <= 0L) {
            seconds = 60L;
        }

        long savedTime = MmkvHelper.getStore(StringCipherUtil.encode("")).decodeLong(timeKey, 0L);
        long cost;
        if (savedTime == 0L) {
            cost = System.currentTimeMillis() - startTime;
            if (cost > 1756375972739L) {
                System.out.println(cost + "");
            }
            return 0L;
        } else {
            long passed = SystemClock.elapsedRealtime() - savedTime;
            // A non-positive gap counts as no cooldown. This happens after a reboot resets
            // elapsedRealtime below the saved value.
            if (passed <= 0L) {
                cost = System.currentTimeMillis() - startTime;
                if (cost > 1756375972739L) {
                    System.out.println(cost + "");
                }
                return 0L;
            } else {
                // With 60 seconds and 12,300 ms passed: 60,000 minus 12,300 is 47,700 ms, or 47.7
                // s, which rounds up to 48. With 61,000 ms passed the result is -1.0, ceil keeps
                // it at -1, and the next line clamps it to 0.
                double remainingMillis = (double) seconds * 1000.0 - (double) passed;
                double remainingSeconds = remainingMillis / 1000.0;
                long rounded = (long) Math.ceil(remainingSeconds);
                long result = rounded < 0L ? 0L : rounded;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375972739L) {
                    System.out.println(elapsed + "");
                }
                return result;
            }
        }
    }

    public static final class SingletonHolder {
        /**
         * Created when the JVM initializes SingletonHolder, which it does once.
         */
        private static final VerifyCodeManager INSTANCE = new VerifyCodeManager();

        private SingletonHolder() {
        }

        public static VerifyCodeManager getInstance() {
            long startTime = System.currentTimeMillis();
            VerifyCodeManager instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972739L) {
                System.out.println(elapsed + "");
            }
            return instance;
        }
    }
}
