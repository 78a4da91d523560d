/*
 * Builds signed request URLs and issues asynchronous JSON requests and event reports through one
 * shared client. requestJson and reportEvent each assemble a path and pass it through buildUrl,
 * which combines the device secure id, getBaseUrl and the path via
 * DeviceInfoHelper.buildSignature. They hand the result to a request builder whose listeners fire
 * later. Parsed replies go to the caller's listeners, while report outcomes are only logged. Most
 * methods wrap their work in an elapsed-time check that prints only past a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient2 extends ApiClient {
    /**
     * INSTANCE is created when InstanceHolder is first initialized, which the JVM does once and
     * thread-safely on first use of get, so the client is built lazily without explicit locking.
     */
    public static class InstanceHolder {
        private static final ApiClient2 INSTANCE = new ApiClient2();

        private InstanceHolder() {}

        public static ApiClient2 get() {
            // The elapsed time of the lookup is printed only when it exceeds the fixed threshold;
            // the returned instance does not depend on it.
            long currentTimeMillis = System.currentTimeMillis();
            ApiClient2 api = INSTANCE;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1756375972724L) {
                System.out.println(
                        currentTimeMillis2 + "");
            }
            return api;
        }
    }

    /**
     * Passes the application object from SdkFacade to ApiClient; through the holder this runs
     * once, on the first getInstance or InstanceHolder.get call.
     */
    public ApiClient2() {
        super(SdkFacade.getApp());
    }

    public static ApiClient2 getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        ApiClient2 instance = InstanceHolder.get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375972724L) {
            System.out.println(
                    currentTimeMillis2 + "");
        }
        return instance;
    }

    
    /**
     * Returns a fixed encoded constant, and buildUrl calls this again for each request.
     */
    @Override
    public String getBaseUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String encode = StringCipherUtil.encode("");
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375972724L) {
            System.out.println(
                    currentTimeMillis2 + "");
        }
        return encode;
    }

    /**
     * Returns right after sendAsync, and the outcome arrives later, with one of the two listeners
     * run for each reply or failure.
     */
    public void requestJson(String subPath, final Callbacks.ResponseListener<JSONObject> responseListener, final Callbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Version segment is the SdkFacade string value when it is non-empty, otherwise the
        // package version, so an empty or null value falls back instead of leaving the segment
        // blank.
        String stringValueB = TextUtils.isEmpty(SdkFacade.getStringValueB()) ? SdkFacade.getPackageVersion() : SdkFacade.getStringValueB();
        String str = (StringCipherUtil.encode("") + SdkFacade.getConfig().getPathSegment() + StringCipherUtil.encode("")) + stringValueB;
        // subPath and its separator are appended only when subPath is non-empty; for an empty or
        // null subPath the path ends at the version segment.
        if (!TextUtils.isEmpty(subPath)) {
            str = (str + StringCipherUtil.encode("")) + subPath;
        }
        ApiRequest build2 ;
        build2= (ApiRequest) StringRequest.newBuilder(SdkFacade.getApp())
                .setUrl(buildUrl(str))
                .setListener(response -> {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    JSONObject theJSONObject = null;
                    try {
                        // The reply is turned into text and parsed, and a nested object is taken
                        // with optJSONObject, which yields null when the key is missing or not an
                        // object; a parse failure also leaves it null.
                        theJSONObject = new JSONObject(String.valueOf(response)).optJSONObject(StringCipherUtil.encode(""));
                    } catch (JSONException e) {
                    }
                    // A null result is reported to errorListener as a VolleyError, so malformed
                    // replies reach the same error path as network failures.
                    if (theJSONObject != null) {
                        responseListener.onResponse(theJSONObject);
                    } else {
                        errorListener.onError(new VolleyError(StringCipherUtil.encode("")));
                    }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
                    if (currentTimeMillis2 > 1756375972724L) {
                        System.out.println(
                                currentTimeMillis2 + "");
                    }
                }) // 设置成功监听器
                .setErrorListener(e -> {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    errorListener.onError(e);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
                    if (currentTimeMillis2 > 1756375972724L) {
                        System.out.println(
                               currentTimeMillis2 + "");
                    }
                })       // 设置错误监听器
                .build2();                                                     // 构建请求对象（需明确指定类型）
        build2.sendAsync();                                                  // 异步发送请求

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375972724L) {
            System.out.println(
                    currentTimeMillis2 + "");
        }
    }

    @Override
    public String buildUrl(String path) {
        long currentTimeMillis = System.currentTimeMillis();
        // The secure id, base URL and path all feed buildSignature, and its result is used
        // directly as the request URL.
        String buildSignature = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getSecureId(), getBaseUrl(), path);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375972724L) {
            System.out.println(
                    currentTimeMillis2 + "");
        }
        return buildSignature;
    }

    /**
     * Posts one event built from the given values and logs success or failure at level 2; the
     * caller gets no result back.
     */
    public void reportEvent(String str, String extra, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        // When reporting is disabled in config, no request is built and the method returns after
        // its timing check.
        if (SdkFacade.getConfig().isReportDisabled()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1756375972724L) {
                System.out.println(
                        currentTimeMillis2 + "");
            }
            return;
        }
        String buildUrl = buildUrl(StringCipherUtil.encode(""));
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringCipherUtil.encode(""), str);
            // extra is added only when non-empty, while str and str2 are put unconditionally.
            if (!TextUtils.isEmpty(extra)) {
                jSONObject.put(StringCipherUtil.encode(""), extra);
            }
            jSONObject.put(StringCipherUtil.encode(""), str2);
            ((ApiRequest) getStore()
                    .setUrl(buildUrl)
                    .setParams(jSONObject)       
                    .setListener(response -> {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        LogHelper.logDebugLeveled(StringCipherUtil.encode(""),
                                StringCipherUtil.encode(""),  2);
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
                        if (currentTimeMillis2 > 1756375972724L) {
                            System.out.println(
                                    currentTimeMillis2 + "");
                        }
                    })
                    .setErrorListener(error -> {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        LogHelper.logDebugLeveled(StringCipherUtil.encode( ""), 
                                        StringCipherUtil.encode("") + error.getMessage(),  2);
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
                        if (currentTimeMillis2 > 1756375972724L) {
                            System.out.println(
                                    currentTimeMillis2 + "");
                        }
                    })
                    .setRetryCount(1) // 设置重试次数
                    .build2())
                    .sendAsync(); // 异步发送
        } catch (Exception e) {
            // Anything thrown inside the try while building the JSON or the request is printed and
            // swallowed, so those failures do not reach the caller; the buildUrl call above runs
            // outside this block.
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375972724L) {
            System.out.println(
                    currentTimeMillis2 + "");
        }
    }

}
