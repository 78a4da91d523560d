/*
 * Builds JSON API calls and sends them through OkHttp, while keeping Volley's listener, error and
 * retry-policy types at the edges. A Builder collects one-way flags and an extra listener, and the
 * constructor copies them into final fields. sendAsync moves work off the main thread to
 * sendRequest. sendRequest wraps the listeners with logging, picks the body from the method code
 * and flags, adds headers and timeout/retry tags, and enqueues the call. A returned body goes to
 * parseResponse, which does nothing unless a subclass overrides it.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.convert.Convert;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import unnamed.Callbacks.ErrorListener;
import unnamed.Callbacks.ResponseListener;

/**
 * 接口请求，将参数转成json的方式请求，用在json接口请求中
 */
public class ApiRequest<T> extends JsonRequest<ApiRequest<T>, T> {

    /**
     * When set (and localJson is not), the params JSON text is sent as is instead of being passed
     * through Convert.encode.
     */
    public final boolean rawJson;
    /**
     * When set, the header that carries the text from buildBody(false) is left out.
     */
    public final boolean skipNonAsciiEscape;
    /**
     * When set, params2 is sent unchanged as the body, skipping buildParams(), the rawJson/encode
     * choice and gzip compression.
     */
    public final boolean localJson;
    /**
     * Compresses the body only on the non-local path, but its extra header is added whenever the
     * flag is set.
     */
    public final boolean gzipBody;
    public final ResponseListener<T> listener4;

    /**
     * super(builder) runs first so the base fields are filled before the flags are read; all five
     * values are then fixed for the life of the request.
     */
    public ApiRequest(Builder<T, ?> builder) {
        super(builder);
        this.rawJson = Builder.getRawJson(builder);
        this.skipNonAsciiEscape = Builder.getSkipNonAsciiEscape(builder);
        this.localJson = Builder.getLocalJson(builder);
        this.gzipBody = Builder.getGzipBody(builder);
        this.listener4 = Builder.getListener(builder);
    }

    /**
     * Static accessor that lets the anonymous OkHttp callback reach errorListener2 on the
     * enclosing request.
     */
    public static ErrorListener getErrorListener(ApiRequest<?> apiRequest) {
        return apiRequest.errorListener2;
    }

    @Override
    public Request<?> createRequest(String params, JSONObject jsonBody) {
        return new JsonObjectRequest(this.retryCount2, this.url2, buildParams(), null, this.errorListener2);
    }

    @WorkerThread
    public void sendRequest() {
        try {
            String body;
            Pair<ResponseListener<T>, ErrorListener> callbacks;
            ResponseListener<T> responseListener;
            ErrorListener errorListener;
            JSONObject requestParams;
            MediaType mediaType;

            // The same string is logged by the callbacks and sent as a header value, unless
            // skipNonAsciiEscape is set.
            body = buildBody(false);
            // retryCount2 holds the method code: it gives the HTTP method name here and decides
            // below whether a body is attached.
            String methodStr = ErrorDispatch.getMethodName(this.retryCount2);
            // The wrapped listeners log timing and details, then forward to the stored listeners.
            callbacks = buildCallbacks(body, methodStr);
            responseListener = callbacks.first;
            errorListener = callbacks.second;
            // requestParams is also handed to parseResponse, so the parser sees the same JSON
            // object the body was built from.
            if (this.localJson) {
                requestParams = this.params2;
            } else {
                requestParams = buildParams();
            }

            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder().url(ErrorDispatch.resolveUrl(this.url2));

            int retryCount = this.retryCount2;
            // Only codes 1, 2 and 7 carry a body; for example, code 1 builds one, while code 0
            // reaches the else branch and is sent with a null body.
            if (retryCount == 1 || retryCount == 2 || retryCount == 7) {
                mediaType = MediaType.parse(StringCipherUtil.encode(""));
                if (localJson) {
                    requestBuilder.method(methodStr, RequestBody.create(mediaType, requestParams.toString()));
                } else {
                    String dataString;
                    if (rawJson) {
                        dataString = requestParams.toString();
                    } else {
                        dataString = Convert.encode(requestParams.toString());
                    }

                    // Encoding happens before compression: the UTF-8 bytes of the already encoded
                    // string are gzipped, so the receiver must decompress and then decode.
                    if (gzipBody) {
                        //压缩
                        byte[] gzipCompress = FileUtils.gzipCompress(dataString.getBytes(StandardCharsets.UTF_8));
                        requestBuilder.method(methodStr, RequestBody.create(mediaType, gzipCompress));
                    } else {
                        requestBuilder.method(methodStr, RequestBody.create(mediaType, dataString));
                    }
                }
            } else {
                requestBuilder.method(methodStr, null);
            }

            // These two headers are added to every request, whatever the method or flags.
            Headers.Builder headersBuilder = new Headers.Builder()
                    .add(StringCipherUtil.encode(""), StringCipherUtil.encode(""))
                    .add(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            // addUnsafeNonAscii skips OkHttp's header-value check, which plain add would fail on
            // if the body text contains non-ASCII characters.
            if (!this.skipNonAsciiEscape) {
                headersBuilder.addUnsafeNonAscii(StringCipherUtil.encode(""), body);
            }
            if (this.gzipBody) {
                headersBuilder.add(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            }

            // The Volley retry policy is turned into request tags that the client from
            // ErrorDispatch.getHttpClient can read; with no policy, neither tag is added.
            DefaultRetryPolicy retryPolicy = this.errorHandler2;
            if (retryPolicy != null) {
                if (retryPolicy.getCurrentTimeout() > 0) {
                    requestBuilder.tag(ErrorDispatch.Timeout.class, new ErrorDispatch.Timeout(this.errorHandler2.getCurrentTimeout()));
                }
                // retries starts at 1 and stays 1 if the reflective field read throws. A value of
                // 1 adds Retry(1, backoffMultiplier), while null or 0 adds no Retry tag.
                Integer retries = 1;
                try {
                    retries = ReflectUtils.reflect(this.errorHandler2).field(StringCipherUtil.encode("")).get();
                } catch (Throwable ignored) {
                }
                if (retries != null && retries.intValue() > 0) {
                    requestBuilder.tag(ErrorDispatch.Retry.class, new ErrorDispatch.Retry(retries.intValue(), this.errorHandler2.getBackoffMultiplier()));
                }
            }

            // requestBuilder.headers replaces any headers set before, so every header must go
            // through headersBuilder.
            Headers headers = headersBuilder.build();
            requestBuilder.headers(headers);
            ErrorDispatch.getHttpClient().newCall(requestBuilder.build()).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    ErrorDispatch.dispatchError(errorListener, e);
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    // A missing body is reported as error code -1 and never reaches parseResponse.
                    if (response.body() == null) {
                        ErrorDispatch.dispatchErrorCode(errorListener, -1, StringCipherUtil.encode(""));
                        return;
                    }
                    // Throws from parseResponse go straight to errorListener2 rather than the
                    // logging wrapper, so that failure is not logged with timing.
                    try {
                        ApiRequest.this.parseResponse(response.body(), requestParams, responseListener, errorListener);
                    } catch (Throwable throwable) {
                        ErrorDispatch.dispatchError(ApiRequest.getErrorListener(ApiRequest.this), throwable);
                    }
                }
            });
        } catch (Throwable throwable) {
            ErrorDispatch.dispatchError(this.errorListener2, throwable);
        }
    }

    @Override
    public void sendAsync() {
        // Off the main looper the request is built and enqueued on the calling thread; on it, the
        // work is handed to TaskExecutor, matching sendRequest's @WorkerThread mark.
        boolean main = Looper.myLooper() == Looper.getMainLooper();
        if (main) {
            TaskExecutor.execute(new Runnable() {
                @Override
                public final void run() {
                    sendRequest();
                }
            });
        } else {
            sendRequest();
        }
    }

    //默认不处理
    public void parseResponse(@NonNull ResponseBody responseBody, JSONObject jsonObject, ResponseListener<T> responseListener, ErrorListener errorListener) throws Throwable {
    }

    /**
     * elapsedRealtime is captured once, so both listeners report time measured from just before
     * the OkHttp call is built. The request summary is logged only when LogHelper is enabled.
     */
    public Pair<ResponseListener<T>, ErrorListener> buildCallbacks(final String requestBody, final String methodName) {
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        ResponseListener<T> responseListener = new ResponseListener<T>() {
            @Override
            public void onResponse(T response) {
                logSuccess(elapsedRealtime, methodName, requestBody, response);
            }
        };
        ErrorListener errorListener = new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                logError(elapsedRealtime, methodName, requestBody, volleyError);
            }
        };
        if (LogHelper.isEnabled()) {
            LogHelper.logVerboseLeveled(StringCipherUtil.encode(""), StringCipherUtil.encode(""), 2);
            LogHelper.logVerboseLeveled(StringCipherUtil.encode(""), StringCipherUtil.encode(""), 2);
            LogHelper.logVerboseLeveled(StringCipherUtil.encode(""), StringCipherUtil.encode("") + this.retryCount2 + StringCipherUtil.encode("") + methodName, 2);
            LogHelper.logVerboseLeveled(StringCipherUtil.encode(""), StringCipherUtil.encode("") + this.url2, 2);
            // paramArray2, when present, is logged instead of params2.
            if (this.paramArray2 != null) {
                LogHelper.logVerboseLeveled(StringCipherUtil.encode(""), StringCipherUtil.encode("") + this.paramArray2.toString(), 2);
            } else {
                LogHelper.logVerboseLeveled(StringCipherUtil.encode(""), StringCipherUtil.encode("") + (this.params2 != null ? this.params2.toString() : ""), 2);
            }
            LogHelper.logVerboseLeveled(StringCipherUtil.encode(""), StringCipherUtil.encode("") + requestBody, 2);
            LogHelper.logVerboseLeveled(StringCipherUtil.encode(""), StringCipherUtil.encode(""), 2);
        }
        return new Pair<>(responseListener, errorListener);
    }

    /**
     * Logs elapsed milliseconds and request details only when logging is on, but the forward to
     * listener3 happens either way, with an unchecked cast of the response to T.
     */
    private void logSuccess(long startTimeMs, String method, String requestBody, Object response) {
        if (LogHelper.isEnabled()) {
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            LogHelper.logVerboseLeveled(StringCipherUtil.encode(""), StringCipherUtil.encode("") + (SystemClock.elapsedRealtime() - startTimeMs), 2);
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + this.retryCount2 + StringCipherUtil.encode("") + method);
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + this.url2);
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + (this.params2 != null ? this.params2.toString() : ""));
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + requestBody);
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + (response != null ? response.toString() : ""));
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        }

        ResponseListener<T> listener = listener3;
        if (listener != null) {
            listener.onResponse((T) response);
        }
    }

    /**
     * Mirrors logSuccess: it logs the error message when logging is on, then always forwards the
     * error to errorListener2 if one is set.
     */
    private void logError(long startTimeMs, String method, String requestBody, VolleyError error) {
        if (LogHelper.isEnabled()) {
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            LogHelper.logVerboseLeveled(StringCipherUtil.encode(""), StringCipherUtil.encode("") + (SystemClock.elapsedRealtime() - startTimeMs), 2);
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + this.retryCount2 + StringCipherUtil.encode("") + method);
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + this.url2);
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + (this.params2 != null ? this.params2.toString() : ""));
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + requestBody);
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + (error != null ? error.getMessage() : ""));
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        }

        ErrorListener listener = errorListener2;
        if (listener != null) {
            listener.onError(error);
        }
    }

    /**
     * Self-typed so each setter returns the concrete builder for chaining. The flags can only be
     * switched on: each setter sets true and none resets them.
     */
    public static abstract class Builder<T, InstBuilder extends Builder<T, InstBuilder>> extends JsonRequest.Builder<ApiRequest<T>, T> {

        private boolean rawJson = false;
        private boolean skipNonAsciiEscape = false;
        private boolean gzipBody = false;
        private boolean localJson = false;
        private ResponseListener<T> listener5;

        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        public static boolean getRawJson(Builder<?, ?> builder) {
            return builder.rawJson;
        }

        public static boolean getGzipBody(Builder<?, ?> builder) {
            return builder.gzipBody;
        }

        public static boolean getLocalJson(Builder<?, ?> builder) {
            return builder.localJson;
        }

        public static ResponseListener getListener(Builder<?, ?> builder) {
            return builder.listener5;
        }

        public static boolean getSkipNonAsciiEscape(Builder<?, ?> builder) {
            return builder.skipNonAsciiEscape;
        }

        /**
         * A missing params object becomes an empty JSONObject, so later toString calls on params
         * work; a missing url throws IllegalArgumentException.
         */
        public void validate() {
            if (this.params == null) {
                this.params = new JSONObject();
            }
            if (this.url == null) {
                throw new IllegalArgumentException(StringCipherUtil.encode(""));
            }
        }

        public InstBuilder setLocalJson() {
            this.localJson = true;
            return (InstBuilder) this;
        }

        public InstBuilder setGzipBody() {
            this.gzipBody = true;
            return (InstBuilder) this;
        }

        public InstBuilder setSkipNonAsciiEscape() {
            this.skipNonAsciiEscape = true;
            return (InstBuilder) this;
        }

        public InstBuilder setRawJson() {
            this.rawJson = true;
            return (InstBuilder) this;
        }

        /**
         * Sets the inherited shouldCache field rather than a field of this builder.
         */
        public InstBuilder setCacheEnabled() {
            this.shouldCache = true;
            return (InstBuilder) this;
        }

        /**
         * The stored listener is copied into listener4 by the ApiRequest constructor through
         * getListener.
         */
        public InstBuilder setListener2(ResponseListener<T> listener) {
            this.listener5 = listener;
            return (InstBuilder) this;
        }
    }
}
