/*
 * Runs Alipay login and payment for the app and reports each step as JSON through SdkFacade. Login
 * starts in authorize: if UserService reports a logged-in user, its cached Alipay id is returned
 * at once; otherwise auth info is fetched from the server, decoded, and passed to the Alipay
 * AuthTask on a worker thread. The AuthTask result is posted back to the main thread and then
 * exchanged with the backend through queryLogin, either directly or after requestLogin. Payment
 * runs PayTask on a worker thread and posts the result to the main thread. Both flows use
 * authRequester, so init(Application) must run before either; lastLoginTime throttles repeated
 * login fetches.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;
import com.yao.guang.base.beans.ali.AliLoginResult;
import com.yao.guang.base.beans.ali.IAliCallback;
import com.yao.guang.base.beans.ali.IAliPayCallBack;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every network step goes through authRequester, which init(Application) creates, so authorize and
 * pay cannot be used before that call.
 */
public class AliLoginPayManager extends AbstractAliModule implements AliPayApi {

    /**
     * Tag passed to LogHelper by the logging calls in this class.
     */
    private static final String logTag = StringCipherUtil.encode("");

    /**
     * Created in init(Application) from the application context and shared by the auth fetch, both
     * login calls and the pay-failure submit.
     */
    private JsonVolleyRequest authRequester;
    /**
     * Epoch milliseconds of the last accepted auth-info fetch; zero means no fetch has happened
     * yet, so the first call is never throttled.
     */
    private long lastLoginTime;

    /**
     * First network step of a fresh login: asks the server for auth info, then continues in
     * onAuthInfoReceived or ends in onRequestError.
     */
    private void fetchAuthInfo(final Activity activity, final boolean isLogin, final IAliCallback callback) {
        long startTime = System.currentTimeMillis();
        // A call within one second of the last accepted one is dropped after a log line and its
        // callback is never invoked, e.g. last fetch at 10000 ms and a call at 10600 ms gives 600
        // < 1000, so it returns here.
        if (lastLoginTime != 0 && (System.currentTimeMillis() - lastLoginTime) < 1000) {
            LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375968036L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // Stamped before the request is sent, so a second tap while this request is still in
        // flight is also rejected for the next second.
        lastLoginTime = System.currentTimeMillis();
        authRequester.requestAuthInfo(new Callbacks.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject object) {
                onAuthInfoReceived(isLogin, activity, callback, object);
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError volleyError) {
                onRequestError(callback, volleyError);
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Used when the SDK result has no API url: sends the server-supplied user id and the image-url
     * value, and a good reply is passed on to queryLogin through onAuthInfoResponse.
     */
    private void requestLogin(final String authCode, final String authInfo, final IAliCallback callback) {
        long startTime = System.currentTimeMillis();
        authRequester.sendLoginRequest(authCode, authInfo, new Callbacks.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject object) {
                onAuthInfoResponse(callback, object);
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError volleyError) {
                onAuthRequestError(callback, volleyError);
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Final backend login step; reports stage 2 with both values before sending.
     */
    private void queryLogin(final String authCode, final String authInfo, final IAliCallback callback) {
        long startTime = System.currentTimeMillis();
        reportEvent(STAGE_LOGIN_API, StringCipherUtil.encode(""), authInfo, authCode);
        authRequester.fetchLoginInfo(authCode, authInfo, new Callbacks.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject object) {
                // The value received as authInfo is passed in the userId position and authCode in
                // the authInfo position, so onLoginSuccess stores and reports authInfo as the user
                // id.
                onLoginSuccess(authInfo, callback, authCode, object);
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError volleyError) {
                // Same argument order as the success path: authInfo goes to the userId parameter
                // and authCode to the authInfo parameter.
                onLoginRequestError(callback, authInfo, authCode, volleyError);
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * AuthTask.authV2 blocks until the Alipay flow returns, so it is moved onto TaskExecutor
     * instead of running on the caller's thread.
     */
    private void postAuthTask(final Activity activity, final String authInfo, final String userId, final IAliCallback callback) {
        long startTime = System.currentTimeMillis();
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                authViaSdk(activity, authInfo, callback, userId);
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Runs on the executor thread; every outcome it produces is posted to the main thread before
     * the callback is touched.
     */
    private void authViaSdk(final Activity activity, final String authInfo, final IAliCallback callback, final String userId) {
        long startTime = System.currentTimeMillis();
        try {
            // 先检查SDK类是否存在，避免缺失时崩溃
            Class.forName(StringCipherUtil.encode(""));
            // Stage 1 is reported whether or not a browser is available; the branch only chooses
            // the message sent with it.
            boolean flag = AppInfoUtils.isWebBrowserAvailable(activity.getApplicationContext());
            if (flag) {
                reportEvent(STAGE_WEBVIEW_AUTH, StringCipherUtil.encode(""), null, null);
            } else {
                reportEvent(STAGE_WEBVIEW_AUTH, StringCipherUtil.encode(""), null, null);
            }
            AuthTask authTask = new AuthTask(activity);
            // Blocks this worker thread until the user finishes or leaves the Alipay screen, then
            // yields the raw result map.
            final Map authResult = authTask.authV2(authInfo, true);

            // 主线程回调
            MainThreadPoster.postToMain(new Runnable() {
                @Override
                public void run() {
                    long runStartTime = System.currentTimeMillis();
                    // The result code is read with getAppKey; on the success code, getApiUrl
                    // decides which backend call follows.
                    ParsedUrlInfo result = new ParsedUrlInfo(authResult, true);

                    String resultCode = result.getAppKey();
                    LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + resultCode);
                    if (StringCipherUtil.encode("").equals(resultCode)) {
                        String authCode = result.getWebUrl();
                        String apiUrl = result.getApiUrl();
                        // A non-empty API url goes straight to queryLogin with the getWebUrl value
                        // as the auth code; otherwise requestLogin first obtains both values from
                        // the server using the user id the server sent earlier.
                        if (!TextUtils.isEmpty(apiUrl)) {
                            queryLogin(authCode, apiUrl, callback);
                        } else {
                            requestLogin(userId, result.getImageUrl(), callback);
                        }
                    } else {
                        // The callback gets a message prefixed with the raw result code, while the
                        // stage 3 report uses the formatted text that also carries the getSecret
                        // value.
                        String error = String.format(StringCipherUtil.encode(""), resultCode, result.getSecret());
                        callback.onLoginFailure(StringCipherUtil.encode("") + resultCode);
                        reportEvent(STAGE_LOGIN_FAILED, error, null, null);
                    }
                    long runElapsed = System.currentTimeMillis() - runStartTime;
                    if (runElapsed > 1756375968036L) {
                        System.out.println(runElapsed + "");
                    }
                }
            });

        } catch (ClassNotFoundException e) {
            // Reached when the SDK class is absent from the build; the failure is still posted to
            // the main thread like the other outcomes.
            MainThreadPoster.postToMain(new Runnable() {
                @Override
                public void run() {
                    long runStartTime = System.currentTimeMillis();
                    String error = StringCipherUtil.encode("");
                    callback.onLoginFailure(error);
                    reportEvent(STAGE_LOGIN_FAILED, error, null, null);
                    long runElapsed = System.currentTimeMillis() - runStartTime;
                    if (runElapsed > 1756375968036L) {
                        System.out.println(runElapsed + "");
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Ends the requestLogin path: tells the callback and reports stage 3 with the same message.
     */
    private void onAuthRequestError(final IAliCallback callback, final VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        String error = StringCipherUtil.encode("");
        callback.onLoginFailure(error);
        reportEvent(STAGE_LOGIN_FAILED, error, null, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
    }

    //处理授权接口调用成功
    private void onAuthInfoResponse(final IAliCallback callback, final JSONObject object) {
        // A null reply fails the login; a non-null reply always goes on to queryLogin, and
        // optString yields an empty string for a missing key, so absent fields reach queryLogin as
        // empty values.
        long startTime = System.currentTimeMillis();
        if (object != null) {
            queryLogin(object.optString(StringCipherUtil.encode("")), object.optString(StringCipherUtil.encode("")), callback);

        } else {
            String msg = StringCipherUtil.encode("");
            callback.onLoginFailure(msg);
            reportEvent(STAGE_LOGIN_FAILED, msg, null, null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
    }


    //处理授权接口调用异常
    private void onLoginRequestError(final IAliCallback callback, String userId, final String authInfo, final VolleyError volleyError) {
        // Unlike the other failure paths, the message carries the VolleyError text and is reported
        // through reportLoginResult rather than reportEvent.
        long startTime = System.currentTimeMillis();
        String error = StringCipherUtil.encode("") + volleyError.toString();
        LogHelper.logInfo(logTag, error);

        callback.onLoginFailure(error);

        reportLoginResult(false, error, userId, authInfo);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Builds a flag, a message and the optional ids; empty or null ids are left out. A
     * JSONException is only printed, and whatever was put before it is still reported.
     */
    private void reportLoginResult(final boolean loginSuccess, String result, final String userId, final String authInfo) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringCipherUtil.encode(""), loginSuccess);
            json.put(StringCipherUtil.encode(""), result);
            if (!TextUtils.isEmpty(userId)) {
                json.put(StringCipherUtil.encode(""), userId);
            }
            if (!TextUtils.isEmpty(authInfo)) {
                json.put(StringCipherUtil.encode(""), authInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkFacade.reportJson(StringCipherUtil.encode(""), json);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The id is stored in UserService before the callback fires, so code running inside
     * onLoginSuccessful already sees it there.
     */
    private void onLoginSuccess(final String userId, final IAliCallback callback, String authInfo, final JSONObject object) {
        long startTime = System.currentTimeMillis();
        //成功后记录userId(使用过程中获取的)
        UserService userService = ModuleRegistry.getInstance(UserService.class);
        userService.setUserId(userId);

        AliLoginResult result = new AliLoginResult();
        result.setAliUserId(userId);
        callback.onLoginSuccessful(result);
        String msg = StringCipherUtil.encode("");
        LogHelper.logInfo(logTag, msg);

        reportLoginResult(true, msg, userId, authInfo);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Stage values are 1 for the SDK auth step, 2 for the backend login call and 3 for any
     * failure; empty user id and auth info are omitted from the JSON.
     */
    private void reportEvent(final int stage, final String msg, final String userId, final String authInfo) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringCipherUtil.encode(""), stage);
            json.put(STAGE_MSG_KEY, msg);
            json.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            if (!TextUtils.isEmpty(userId)) {
                json.put(StringCipherUtil.encode(""), userId);
            }
            if (!TextUtils.isEmpty(authInfo)) {
                json.put(StringCipherUtil.encode(""), authInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SdkFacade.reportJson(StringCipherUtil.encode(""), json);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
    }
    /**
     * Turns the server reply into the string handed to AuthTask: the field is Base64-decoded, and
     * when the decoded text lacks the marker, one of two suffixes is appended, chosen by isLogin.
     */
    private void onAuthInfoReceived(final boolean isLogin, final Activity activity, final IAliCallback callback, JSONObject object) {
        long startTime = System.currentTimeMillis();
        try {
            if ((object != null) && object.has(StringCipherUtil.encode(""))) {
                String authInfo = Base64Codec2.decode(object.getString(StringCipherUtil.encode("")));
                if (!authInfo.contains(StringCipherUtil.encode(""))) {
                    if (isLogin) {
                        authInfo += StringCipherUtil.encode("");
                    } else {
                        authInfo += StringCipherUtil.encode("");
                    }
                }
                // The user id comes from optString, so a missing field becomes an empty string and
                // login still proceeds to the SDK.
                postAuthTask(activity, authInfo, object.optString(StringCipherUtil.encode("")), callback);
            } else {
                // A null reply or one without the auth-info field ends the login here without
                // calling the SDK.
                notifyLoginFailure(StringCipherUtil.encode(""), callback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // getString throws when the field holds a JSON null, which ends up here as an ordinary
            // login failure.
            notifyLoginFailure(StringCipherUtil.encode(""), callback);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Network failure of the first fetch; the message does not include the VolleyError.
     */
    private void onRequestError(final IAliCallback callback, final VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        notifyLoginFailure(StringCipherUtil.encode(""), callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Shared failure exit: the callback is told first, then stage 3 is reported with the same
     * message.
     */
    private void notifyLoginFailure(String msg, IAliCallback callback) {
        long startTime = System.currentTimeMillis();
        callback.onLoginFailure(msg);
        reportEvent(STAGE_LOGIN_FAILED, msg, null, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Key for the message in every reportEvent payload.
     */
    private static final String STAGE_MSG_KEY = StringCipherUtil.encode("");
    /**
     * Stage codes written by reportEvent; listed in flow order they are 1, 2, then 3.
     */
    private static final int STAGE_LOGIN_API = 2;
    private static final int STAGE_LOGIN_FAILED = 3;
    private static final int STAGE_WEBVIEW_AUTH = 1;

    @Override
    public void init(Application application) {
        long startTime = System.currentTimeMillis();
        // authRequester is built from this.application after super.init, so the base
        // initialisation has to come first.
        super.init(application);
        this.authRequester = new JsonVolleyRequest(this.application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void init(Context context, String url) {
        long startTime = System.currentTimeMillis();
        // Opens the url with an intent; FLAG_ACTIVITY_NEW_TASK is required because startActivity
        // from a non-Activity context throws without it.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(StringCipherUtil.encode(""), uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void authorize(final Activity activity, final boolean isLogin, final IAliCallback callback) {
        long startTime = System.currentTimeMillis();
        // An already logged-in user gets a success report and callback synchronously, with no
        // network call and no throttle check.
        UserService userService = ModuleRegistry.getInstance(UserService.class);
        if (userService.isLoggedIn()) {
            reportLoginResult(true, StringCipherUtil.encode(""), userService.getUserInfo().getAliUserId(), null);
            AliLoginResult result = new AliLoginResult();
            result.setAliUserId(userService.getUserInfo().getAliUserId());
            callback.onLoginSuccessful(result);
        } else {
            fetchAuthInfo(activity, isLogin, callback);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void pay(final Activity activity, final String signedOrderInfo, final String authCode, final IAliPayCallBack callBack) {
        long startTime = System.currentTimeMillis();
        // PayTask.payV2 blocks, so it runs on TaskExecutor; the authCode argument is carried into
        // payViaSdk as its userId.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                payViaSdk(activity, signedOrderInfo, callBack, authCode);
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
    }

    private void payViaSdk(final Activity activity, final String payInfo, final IAliPayCallBack payCallback, final String userId) {
        long startTime = System.currentTimeMillis();
        try {
            // 先检查SDK类是否存在，避免缺失时崩溃
            Class.forName(StringCipherUtil.encode(""));
            PayTask alipay = new PayTask(activity);
            // Blocks this worker thread until the payment screen returns its result map.
            final Map<String, String> resultMap = alipay.payV2(payInfo, true);
            MainThreadPoster.postToMain(new Runnable() {
                @Override
                public void run() {
                    long runStartTime = System.currentTimeMillis();
                    // A null result map fails with code 502.
                    if (resultMap != null) {
                        String status = resultMap.get(StringCipherUtil.encode(""));
                        String message = resultMap.get(StringCipherUtil.encode(""));
                        // Any status other than the success value is parsed as the failure code,
                        // e.g. "123" gives payFail(123, message); a non-numeric or null status
                        // makes parseInt throw, so payFail(500, ...) is sent instead.
                        if (StringCipherUtil.encode("").equals(status)) {
                            payCallback.paySuccess();
                        } else {
                            try {
                                payCallback.payFail(Integer.parseInt(status), message);
                            } catch (Exception e) {
                                payCallback.payFail(500, StringCipherUtil.encode(""));
                            }

                            // After a failed payment, an auth result carried in the map is handed
                            // to saveAuthInfo; its exceptions are swallowed so the payFail already
                            // delivered stands alone.
                            try {
                                saveAuthInfo(resultMap.get(StringCipherUtil.encode("")), userId);
                            } catch (Exception e) {

                            }
                        }
                    } else {
                        payCallback.payFail(502, StringCipherUtil.encode(""));

                    }
                    long runElapsed = System.currentTimeMillis() - runStartTime;
                    if (runElapsed > 1756375968036L) {
                        System.out.println(runElapsed + "");
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            // Missing SDK class fails with code 501; unlike the other pay outcomes, this callback
            // runs on the executor thread, not the main thread.
            payCallback.payFail(501, StringCipherUtil.encode(""));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
    }


    //异步提交授权
    private void saveAuthInfo(String aliAuthInfo, String userId) {
        // Empty input is skipped; the JSON must hold a nested object with a code field, and only a
        // code other than the compared value triggers the fire-and-forget submit. Malformed JSON
        // or missing keys throw JSONException, which is only printed.
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(aliAuthInfo)) {
            try {
                JSONObject object = new JSONObject(aliAuthInfo);
                JSONObject responseObject = object.getJSONObject(StringCipherUtil.encode(""));
                String code = responseObject.getString(StringCipherUtil.encode(""));
                if (!StringCipherUtil.encode("").equals(code)) {
                    authRequester.sendFireAndForget(aliAuthInfo, userId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
    }
}
