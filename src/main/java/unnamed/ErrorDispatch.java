/*
 * The OkHttp side of the request layer. One shared client runs every request; its interceptor
 * applies the Timeout a request is tagged with and retries a failed call as often as its Retry
 * tag allows, growing the timeout by the backoff multiplier each time (as Volley's
 * DefaultRetryPolicy does). Failures reach the request's error listener on the main thread as
 * Volley errors: no connection, timeout, a server answer with a non-zero code (YGServerError),
 * an answer that could not be parsed, or any other failure.
 */
package unnamed;

import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;

public final class ErrorDispatch {

    private static volatile OkHttpClient httpClient;

    private ErrorDispatch() {
    }

    /** Tag: the timeout of one attempt, in milliseconds. */
    public static final class Timeout {
        public final int timeoutMs;

        public Timeout(int timeoutMs) {
            this.timeoutMs = timeoutMs;
        }
    }

    /** Tag: how many times a failed call is tried again, and how much the timeout grows each time. */
    public static final class Retry {
        public final int maxRetries;
        public final float backoffMultiplier;

        public Retry(int maxRetries, float backoffMultiplier) {
            this.maxRetries = maxRetries;
            this.backoffMultiplier = backoffMultiplier;
        }
    }

    public static OkHttpClient getHttpClient() {
        if (httpClient == null) {
            synchronized (ErrorDispatch.class) {
                if (httpClient == null) {
                    httpClient = new OkHttpClient.Builder()
                            .addInterceptor(ErrorDispatch::proceedWithRetry)
                            .build();
                }
            }
        }
        return httpClient;
    }

    private static okhttp3.Response proceedWithRetry(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Timeout timeout = request.tag(Timeout.class);
        Retry retry = request.tag(Retry.class);
        int timeoutMs = timeout != null ? timeout.timeoutMs : 0;
        int attempt = 0;
        while (true) {
            Interceptor.Chain attemptChain = chain;
            if (timeoutMs > 0) {
                attemptChain = chain.withConnectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                        .withReadTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                        .withWriteTimeout(timeoutMs, TimeUnit.MILLISECONDS);
            }
            try {
                return attemptChain.proceed(request);
            } catch (IOException e) {
                if (retry == null || attempt >= retry.maxRetries || chain.call().isCanceled()) {
                    throw e;
                }
                attempt++;
                timeoutMs += (int) (timeoutMs * retry.backoffMultiplier);
            }
        }
    }

    /**
     * The address a request goes to: a URL with its own scheme as it is, any other (the hosts of
     * the request URLs are hidden strings) under the base URL the app configured through
     * UrlRouter.configure.
     */
    public static String resolveUrl(String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return UrlRouter.INSTANCE.getBaseUrl() + url;
    }

    /** The HTTP method of a Volley method code (Request.Method). */
    public static String getMethodName(int method) {
        switch (method) {
            case com.android.volley.Request.Method.POST:
                return "POST";
            case com.android.volley.Request.Method.PUT:
                return "PUT";
            case com.android.volley.Request.Method.DELETE:
                return "DELETE";
            case com.android.volley.Request.Method.HEAD:
                return "HEAD";
            case com.android.volley.Request.Method.OPTIONS:
                return "OPTIONS";
            case com.android.volley.Request.Method.TRACE:
                return "TRACE";
            case com.android.volley.Request.Method.PATCH:
                return "PATCH";
            default:
                return "GET";
        }
    }

    /** The Volley error that stands for a failure thrown while sending or reading a request. */
    public static VolleyError toVolleyError(Throwable throwable) {
        if (throwable instanceof VolleyError) {
            return (VolleyError) throwable;
        }
        if (throwable instanceof ConnectException || throwable instanceof UnknownHostException
                || throwable instanceof NoRouteToHostException) {
            return new NoConnectionError(throwable);
        }
        if (throwable instanceof InterruptedIOException) {
            return new TimeoutError();
        }
        if (throwable instanceof JSONException) {
            return new ParseError(throwable);
        }
        return new VolleyError(throwable);
    }

    public static void dispatchError(Response.ErrorListener listener, Throwable throwable) {
        deliver(listener, toVolleyError(throwable));
    }

    /** A server answer whose code is not the success code. */
    public static void dispatchErrorCode(Response.ErrorListener listener, int code, String message) {
        YGServerError error = new YGServerError();
        error.setErrorCode(code);
        error.setMessage(message);
        deliver(listener, error);
    }

    private static void deliver(Response.ErrorListener listener, VolleyError error) {
        if (listener != null) {
            MainThreadPoster.postToMain(() -> listener.onErrorResponse(error));
        }
    }
}
