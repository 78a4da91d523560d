/*
 * Sends a JSON body as a POST queued through sendAsync and reports the result to caller-supplied
 * listeners, either of which may be null. sendJsonRequest rejects an unavailable SDK with code
 * 2000 and a null body with code 2001. Otherwise it builds a signed URL from buildServerUrl and
 * queues the request. A null response becomes code 2101, and transport errors are forwarded
 * unchanged.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import com.android.volley.Request;
import com.yao.guang.base.net.YGServerError;

import org.json.JSONObject;

public class RequestHelper {


    /**
     * Picks the base for the request URL from one of two DeviceInfoHelper values, depending on
     * whether SdkFacade reports an OK status.
     */
    private static String buildServerUrl() {
        long startTime =  System.currentTimeMillis();
        String url = "";
        if (SdkFacade.isStatusOk()) {
            url = DeviceInfoHelper.getAuthState();
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1756375972552L) System.out.println(elapsed + "");
            return url;
        }
        url = DeviceInfoHelper.getSecureId();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1756375972552L) System.out.println(elapsed + "");
        return url;
    }


    /**
     * Builds the error object handed to errorListener for locally detected failures, carrying the
     * given code and message.
     */
    private static YGServerError createError(int errorCode, String szContent) {
        long startTime =  System.currentTimeMillis();
        YGServerError error = new YGServerError();
        error.setErrorCode(errorCode);
        error.setMessage(szContent);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1756375972552L) System.out.println(elapsed + "");
        return error;
    }

    public static void sendJsonRequest(Context context,
                                       JSONObject requestBody,
                                       final Callbacks.ResponseListener<JSONObject> successListener,
                                       final Callbacks.ErrorListener errorListener) {
        long startTime =  System.currentTimeMillis();
        // Both early exits return before any request is built, so nothing is sent when either
        // check fails.
        if(!SdkInfo.isAvailable(context)) {
            if(null != errorListener) {
                errorListener.onError(createError(2000, StringCipherUtil.decode("")));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1756375972552L) System.out.println(elapsed + "");
            return;
        }

        if(null == requestBody) {
            if(null != errorListener) {
                errorListener.onError(createError(2001, StringCipherUtil.decode("")));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1756375972552L) System.out.println(elapsed + "");
            return;
        }

        // The base URL goes through buildSignature together with two decoded strings before it is
        // set on the request.
        final String urlRequest = DeviceInfoHelper.buildSignature(buildServerUrl(), StringCipherUtil.decode(""), StringCipherUtil.decode(""));

        // Builds a POST with a DefaultRetryPolicy of a 30000 ms timeout, 3 retries and a backoff
        // multiplier of 1, so each retry keeps the same timeout. The cast requires build2 to
        // return an ApiRequest.
        ApiRequest api = (ApiRequest) ApiRequest2.newBuilder(context)
                .setUrl(urlRequest)
                .setParams(requestBody)
                .setMethod(Request.Method.POST)
                .setListener(response -> {
                    long callbackStart =  System.currentTimeMillis();
                    // A null response counts as a failure and is reported as code 2101 instead of
                    // being passed to successListener.
                    if(null != response) {
                        if(null != successListener) {
                            successListener.onResponse(response);
                        }
                    }else {
                        if(null != errorListener) {
                            errorListener.onError(createError(2101, StringCipherUtil.decode("")));
                        }
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if(callbackElapsed > 1756375972552L) System.out.println(callbackElapsed + "");

                })
                .setErrorListener(error -> {
                    long callbackStart =  System.currentTimeMillis();
                    if(null != errorListener) {
                        errorListener.onError(error);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if(callbackElapsed > 1756375972552L) System.out.println(callbackElapsed + "");

                })
                .setErrorHandler(new DefaultRetryPolicy(30000, 3, 1.0F))
                .build2();
        api.sendAsync();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1756375972552L) System.out.println(elapsed + "");

    }
}
