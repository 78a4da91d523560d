/*
 * Builds and runs JSON requests on a Volley queue: the Builder checks its inputs, createRequest
 * wraps the request data in a JsonStringRequest with a retry policy, and results come back through
 * deliverSuccess or deliverFailure to listeners held by the JsonRequest base. The response path
 * changes threads several times: Volley hands the raw string to deliverResponse, handleResponse
 * moves envelope parsing to TaskExecutor, the outcome is posted back with MainThreadPoster, and
 * the string listener parses the inner body again on TaskExecutor before posting the final
 * JSONObject back. A reply counts as success only when its status field equals successCode;
 * otherwise it becomes a YGServerError, and unreadable text becomes a ParseError. When LogHelper
 * is enabled, each stage logs request and reply details at verbose level.
 */
package unnamed;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.DefaultRetryPolicy;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete request type for JSONObject results; the settings and listeners it reads, such as url2,
 * params2, listener3 and errorListener2, are fields inherited from JsonRequest, whose constructor
 * receives the Builder.
 */
public final class JsonRequestBuilder extends JsonRequest<unnamed.JsonRequestBuilder, JSONObject> {

    public JsonRequestBuilder(JsonRequest.Builder<JsonRequestBuilder, JSONObject> builder) {
        super(builder);
        // method2 is later passed to JsonStringRequest as expectedCode, so setting it to 0 here
        // makes a reply succeed only when its status field is 0, the same value as DEFAULT_CODE.
        method2 = 0;
    }

    public static JsonRequest.Builder<JsonRequestBuilder, JSONObject> newBuilder(Context context) {
        long startTime = System.currentTimeMillis();
        // Each request made from this builder goes through the queue returned by
        // VolleyRequestQueues.getSecureRequestQueue for the given context.
        JsonRequest.Builder<JsonRequestBuilder, JSONObject> builder = new JsonRequestBuilder.Builder(context, VolleyRequestQueues.getSecureRequestQueue(context));
        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1756375968458L) {
            System.out.println(durationMs + "");
        }
        return builder;

    }

    /**
     * Wraps one call into a Volley request and returns it; nothing is added to a queue here.
     * Argument order matters: retryCount2 goes in as the method argument 방법, url2 as the target
     * URL, the url parameter as the authToken header value, shouldCache2 as the decodeBody flag
     * and method2 as the expected status code.
     */
    @Override
    public Request<?> createRequest(final String url, final JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        // Both lambdas capture url, so the success and failure logs show the value this call was
        // made with.
        final Callbacks.ResponseListener<JSONObject> listener = response -> deliverSuccess(url, response);
        final Callbacks.ErrorListener errorListener = error -> deliverFailure(url, error);
        Request<String> request = new JsonStringRequest(retryCount2, url2, jsonObject, url, shouldCache2, listener, errorListener, method2);
        // A retry policy set on the builder wins; otherwise the first attempt times out after
        // 10000 ms with one retry, and because Volley's DefaultRetryPolicy adds timeout times
        // multiplier on each retry, the retry waits 20000 ms.
        if (null != errorHandler2) {
            request.setRetryPolicy(errorHandler2);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        }
        if (LogHelper.isEnabled()) {
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + retryCount2);
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + url2);
            // paramArray2 is logged in preference to params2; when both are null an empty string
            // is logged.
            if (null != paramArray2) {
                LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + paramArray2.toString());
            } else {
                LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + (null != params2 ? params2.toString() : ""));
            }
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + url);
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));

        }
        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1756375968458L) {
            System.out.println(durationMs + "");
        }
        return request;
    }

    /**
     * Runs after the string listener has turned the body into a JSONObject; it logs the request
     * and reply, then forwards the object to listener3 if one was set.
     */
    private void deliverSuccess(String url, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        if (LogHelper.isEnabled()) {
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + retryCount2);
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + url2);
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + (null != params2 ? params2.toString() : ""));
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + url);
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + (null != jsonObject ? jsonObject.toString() : ""));
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        }
        if (listener3 != null) {
            listener3.onResponse(jsonObject);
        }
        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1756375968458L) {
            System.out.println(durationMs + "");
        }
    }

    /**
     * Receives this request's failures: transport errors from Volley, YGServerError for a
     * non-matching status code, ParseError for unreadable replies and VolleyError wrapping a
     * JSONException from the final parse. It logs the error message and forwards to errorListener2
     * if set.
     */
    private void deliverFailure(String url, VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        if (LogHelper.isEnabled()) {
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + retryCount2);
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + url2);
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + (null != params2 ? params2.toString() : ""));
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + url);
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + (null != volleyError ? volleyError.getMessage() : ""));
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        }
        if (errorListener2 != null) {
            errorListener2.onErrorResponse(volleyError);
        }
        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1756375968458L) {
            System.out.println(durationMs + "");
        }
    }

    /**
     * Volley request whose body is encoded with Convert, whose reply may be decoded with Convert,
     * and whose reply envelope is checked for a status code before the inner body is delivered.
     */
    public static class JsonStringRequest extends com.android.volley.toolbox.JsonRequest {

        /**
         * When true, parseNetworkResponse decodes the reply bytes with Convert before use.
         */
        private boolean decodeBody;
        /**
         * Sent as the single request header by getHeaders when non-empty; the constructor may
         * strip one key from it first.
         */
        private String authToken;
        public final static int DEFAULT_CODE = 0;
        /**
         * Compared by parseBody against the reply's status field to choose between delivering the
         * body and raising a YGServerError.
         */
        private int successCode = DEFAULT_CODE;

        /**
         * param must not be null, since its toString builds the body. The string listener given to
         * the super constructor receives the inner body from deliverBody, parses it on
         * TaskExecutor and posts the outcome back through MainThreadPoster, so listener and the
         * JSON-failure path of errorListener run on the thread that poster targets.
         */
        public JsonStringRequest(int 방법, String url, JSONObject param, final String authToken,
                                 boolean decodeBody, Callbacks.ResponseListener<JSONObject> listener,
                                 final Callbacks.ErrorListener errorListener, final int expectedCode) {
            super(방법, url, Convert.encode(param.toString()), new Callbacks.ResponseListener<String>() {
                @Override
                public void onResponse(final String response) {
                    long startTime = System.currentTimeMillis();
                    // Parse off the main thread, then hand the result back to it
                    TaskExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            long startTime = System.currentTimeMillis();
                            JSONException jsonException = null;
                            JSONObject json = null;
                            try {
                                // A malformed body is held as the exception instead of thrown, so
                                // it can be reported as a VolleyError from the posted runnable
                                // rather than escaping on the worker thread.
                                json = new JSONObject(response);
                            } catch (JSONException e) {
                                jsonException = e;
                            }
                            final JSONException finalJsonException = jsonException;
                            final JSONObject finalJson = json;
                            MainThreadPoster.postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    long startTime = System.currentTimeMillis();
                                    // A parse failure takes precedence; the success listener runs
                                    // only with a non-null object.
                                    if (finalJsonException != null) {
                                        if (null != errorListener) {
                                            errorListener.onErrorResponse(new VolleyError(finalJsonException));
                                        }
                                    } else if (null != listener && null != finalJson) {
                                        listener.onResponse(finalJson);
                                    }
                                    long endTime = System.currentTimeMillis();
                                    long durationMs = endTime - startTime;
                                    if (durationMs > 1756375968458L) {
                                        System.out.println(durationMs + "");
                                    }
                                }
                            });
                            long endTime = System.currentTimeMillis();
                            long durationMs = endTime - startTime;
                            if (durationMs > 1756375968458L) {
                                System.out.println(durationMs + "");
                            }
                        }
                    });
                    long endTime = System.currentTimeMillis();
                    long durationMs = endTime - startTime;
                    if (durationMs > 1756375968458L) {
                        System.out.println(durationMs + "");
                    }
                }
            }, errorListener);
            this.decodeBody = decodeBody;
            if (LogHelper.isEnabled()) {
                // The Convert-encoded body is logged, not the raw params.
                LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + Convert.encode(param.toString()));
            }
            successCode = expectedCode;
            this.authToken = authToken;
            JSONObject jsonObject = null;
            // Drops one entry from the header JSON before it is sent
            try {
                // If authToken is not valid JSON the exception below is swallowed and the header
                // keeps the original text; when the key is absent the string is also left as is,
                // so re-serialization happens only after a removal.
                jsonObject = new JSONObject(authToken);
                if (jsonObject.has(StringCipherUtil.encode(""))) {
                    jsonObject.remove(StringCipherUtil.encode(""));
                    this.authToken = jsonObject.toString();
                }
            } catch (JSONException e) {

            }
        }

        /**
         * Final step of a matching envelope: a null, empty or already-fixed body is replaced by
         * one fixed value before super.deliverResponse hands it to the string listener set in the
         * constructor.
         */
        private void deliverBody(String body) {
            long startTime = System.currentTimeMillis();
            if (body == null || StringCipherUtil.encode("").equals(body) || "".equals(body)) {
                super.deliverResponse(StringCipherUtil.encode(""));
            } else {
                super.deliverResponse(body);
            }
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1756375968458L) {
                System.out.println(durationMs + "");
            }
        }

        /**
         * Runs on a TaskExecutor worker. The reply must be a JSON object; its status field is read
         * with optInt, which yields 0 when the field is missing or not numeric, so with
         * successCode 0 a reply lacking the field counts as success. Each of the three outcomes is
         * posted back through MainThreadPoster before reaching Volley's delivery methods.
         */
        private void parseBody(final String string) {
            long startTime = System.currentTimeMillis();
            try {
                JSONObject jsonObject = new JSONObject(string);
                int code = jsonObject.optInt(StringCipherUtil.encode(""));
                if (code == successCode) {
                    // optString returns an empty string when the body field is missing, which
                    // deliverBody then replaces with its fixed value.
                    final String body = jsonObject.optString(StringCipherUtil.encode(""));
                    MainThreadPoster.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            deliverBody(body);
                        }
                    });

                } else {
                    // Example: a reply with status 5 and a message field, checked against
                    // successCode 0, becomes a YGServerError with code 5 and that message,
                    // delivered to the error listener.
                    String msg = jsonObject.optString(StringCipherUtil.encode(""));
                    final YGServerError error = new YGServerError();
                    error.setErrorCode(code);
                    error.setMessage(msg);
                    MainThreadPoster.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            deliverServerError(error);
                        }
                    });
                }
            } catch (final Exception jsonException) {
                // Any exception, including malformed JSON, becomes a ParseError; the stack trace
                // is printed only when logging is enabled.
                if (LogHelper.isEnabled()) {
                    jsonException.printStackTrace();
                }
                MainThreadPoster.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        deliverParseError(jsonException);
                    }
                });

            }
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1756375968458L) {
                System.out.println(durationMs + "");
            }
        }

        /**
         * super.deliverError passes the error to the errorListener given to the Volley
         * constructor, which for requests made by createRequest ends in deliverFailure.
         */
        private void deliverServerError(YGServerError ygServerError) {
            long startTime = System.currentTimeMillis();
            super.deliverError(ygServerError);
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1756375968458L) {
                System.out.println(durationMs + "");
            }
        }

        private void deliverParseError(Exception ex) {
            long startTime = System.currentTimeMillis();
            ParseError error = new ParseError(ex);
            // Copying the stack trace makes the ParseError point at where parsing failed rather
            // than at this method.
            error.setStackTrace(ex.getStackTrace());
            super.deliverError(error);
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1756375968458L) {
                System.out.println(durationMs + "");
            }
        }

        /**
         * Runs on Volley's network side. Bytes become a string in the platform default charset,
         * and the result carries cache entries parsed from the response headers.
         */
        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            long startTime = System.currentTimeMillis();
            String requestString;
            try {
                if (decodeBody) {
                    requestString = Convert.decode(new String(response.data));
                    // If Convert.decode returns null for a non-empty payload the raw text is used;
                    // for an empty payload a null string passes on, which handleResponse turns
                    // into the fixed fallback value.
                    if (response.data.length > 0 && null == requestString) {
                        requestString = new String(response.data);
                    }
                } else {
                    requestString = new String(response.data);
                }
                Response<String> finalCallbacks = Response.success(requestString, HttpHeaderParser.parseCacheHeaders(response));
                long endTime = System.currentTimeMillis();
                long durationMs = endTime - startTime;
                if (durationMs > 1756375968458L) {
                    System.out.println(durationMs + "");
                }
                return finalCallbacks;
            } catch (Exception e) {
                // Any exception during conversion is returned as a ParseError, so Volley routes it
                // to the error listener.
                Response<String> request = Response.error(new ParseError(e));
                long endTime = System.currentTimeMillis();
                long durationMs = endTime - startTime;
                if (durationMs > 1756375968458L) {
                    System.out.println(durationMs + "");
                }
                return request;
            }

        }

        /**
         * Overrides Volley's delivery so the raw string goes through handleResponse's envelope
         * check instead of straight to the listener; the cast relies on parseNetworkResponse
         * producing a String or null.
         */
        @Override
        public void deliverResponse(Object o) {
            long startTime = System.currentTimeMillis();
            handleResponse((String) o);
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1756375968458L) {
                System.out.println(durationMs + "");
            }
        }

        /**
         * Logs the raw reply and URL through LogHelper.logInfo without the isEnabled check used by
         * the verbose logs.
         */
        public void handleResponse(final String response) {
            long startTime = System.currentTimeMillis();
            LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + response + StringCipherUtil.encode("") + getUrl());

            // A null reply skips parsing and delivers the fixed fallback value directly to the
            // string listener.
            if (null == response) {
                super.deliverResponse(StringCipherUtil.encode(""));
                long endTime = System.currentTimeMillis();
                long durationMs = endTime - startTime;
                if (durationMs > 1756375968458L) {
                    System.out.println(durationMs + "");
                }
                return;
            }
            // Envelope parsing moves off the delivery thread; parseBody posts its outcome back.
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    parseBody(response);
                }
            });
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1756375968458L) {
                System.out.println(durationMs + "");
            }
        }

        /**
         * When authToken is set, the returned map holds only that one header and nothing from
         * super.getHeaders; otherwise the superclass headers are used.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(authToken)) {
                HashMap<String, String> map = new HashMap<>();
                map.put(StringCipherUtil.encode(""), authToken);
                long endTime = System.currentTimeMillis();
                long durationMs = endTime - startTime;
                if (durationMs > 1756375968458L) {
                    System.out.println(durationMs + "");
                }
                return map;
            }
            Map<String, String> map = super.getHeaders();
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1756375968458L) {
                System.out.println(durationMs + "");
            }
            return map;
        }

        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            // Replaces Volley's JSON content type with a fixed value from StringCipherUtil.
            String contentType = StringCipherUtil.encode("");
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1756375968458L) {
                System.out.println(durationMs + "");
            }
            return contentType;
        }

    }

    public static class Builder extends JsonRequest.Builder {

        public Builder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * Checks the builder state before creating the request object.
         */
        public JsonRequestBuilder build() {
            long startTime = System.currentTimeMillis();
            // Missing params default to an empty JSON object, so later code that serializes them
            // does not see null.
            if (params == null) {
                params = new JSONObject();
            }
            // A missing URL is the one input that fails the build; it throws
            // IllegalArgumentException before any request object is created.
            if (url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringCipherUtil.encode(""));
                long endTime = System.currentTimeMillis();
                long durationMs = endTime - startTime;
                if (durationMs > 1756375968458L) {
                    System.out.println(durationMs + "");
                }
                throw exception;
            }
            JsonRequestBuilder requestBuilder = new JsonRequestBuilder(this);
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1756375968458L) {
                System.out.println(durationMs + "");
            }
            return requestBuilder;
        }

        /**
         * Base-typed entry point that delegates to build, so the same defaults and checks apply.
         */
        @Override
        public JsonRequest build2() {
            long startTime = System.currentTimeMillis();
            JsonRequestBuilder requestBuilder = build();
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1756375968458L) {
                System.out.println(durationMs + "");
            }
            return requestBuilder;
        }
    }

}
