/*
 * Base for HTTP clients built on a Volley RequestQueue: it holds the application context and
 * queue, builds request URLs and hands requests to RequestDispatcher with a method constant. Every
 * URL builder passes a prefix from DeviceInfoHelper, the base URL from getBaseUrl and an action to
 * DeviceInfoHelper.buildSignature; only the prefix differs. release cancels all queued requests
 * and drops both context and queue, after which getStore passes a null context. Each method times
 * its body and prints the elapsed milliseconds only when they exceed a fixed threshold; the timing
 * never changes a result.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RequestQueue;
import com.yao.guang.base.net.BaseModel;

import org.json.JSONObject;

/**
 * Base class for API clients.
 */
public abstract class ApiClient {
    /**
     * postRequest passes this as the method argument of RequestDispatcher.dispatch; getRequest
     * passes METHOD_GET.
     */
    public static final int METHOD_POST = 1;
    public static final int TIMEOUT_MS = 5000;
    public static final int METHOD_GET = 0;
    public Context context;
    public RequestQueue requestQueue;

    /**
     * Initializes the client with a request queue for the application context.
     */
    public ApiClient(Context context) {
        // Keeps the application context rather than the one passed in; a null argument throws
        // here.
        this.context = context.getApplicationContext();
        // Initialize the request queue
        this.requestQueue = VolleyRequestQueues.getSecureRequestQueue(this.context);
    }

    /**
     * Returns the simple class name of this client.
     */
    public String getClientName() {
        // The start time is read before getSimpleName, so the elapsed value covers just that call.
        long currentTimeMillis = System.currentTimeMillis();
        String simpleName = getClass().getSimpleName();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375968442L) {
            System.out.println(l + "ms)");
        }
        return simpleName;
    }

    /**
     * Provides the base URL for this client. Must be implemented by subclasses.
     */
    public abstract String getBaseUrl();

    /**
     * Releases HTTP resources, cancels pending requests, and cleans up.
     */
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        if (null != requestQueue) {
            // The filter returns true for every request, so everything in the queue is cancelled
            // whatever its tag.
            requestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1756375968442L) {
                        System.out.println(l + "ms)");
                    }
                    return true; // Cancel all pending requests
                }
            });
            // With the queue set to null, a second release skips the cancel step.
            requestQueue = null;
        }
        // Cleared even when the queue was already null.
        context = null;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375968442L) {
            System.out.println(l + "ms)");
        }
    }

    /**
     * Returns the prefix passed to {@link #buildEndpoint(String, String)}.
     */
    public String getDeviceInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        // buildEndpoint uses this as its prefix, so overriding it changes every buildEndpoint and
        // buildUrl result.
        String s = DeviceInfoHelper.getAccessCode();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375968442L) {
            System.out.println(l + "ms)");
        }
        return s;
    }

    /**
     * Dispatches a POST request.
     */
    public <T extends BaseModel> void postRequest(
            Object tag,
            String endpoint,
            Class<T> clazz,
            @Nullable Callbacks.ResponseListener<JSONObject> onRequest,
            @NonNull Callbacks.ResponseListener<Response<T>> onResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        // The client itself, the tag and the method constant go to the dispatcher; onRequest may
        // be null, onResponse must not.
        RequestDispatcher.dispatch(this, tag, METHOD_POST, endpoint, clazz, onRequest, onResponse);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375968442L) {
            System.out.println(l + "ms)");
        }
    }

    /**
     * Dispatches a GET request.
     */
    public <T extends BaseModel> void getRequest(
            Object tag,
            String endpoint,
            Class<T> clazz,
            @Nullable Callbacks.ResponseListener<JSONObject> onRequest,
            @NonNull Callbacks.ResponseListener<Response<T>> onResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same path as postRequest, with METHOD_GET.
        RequestDispatcher.dispatch(this, tag, METHOD_GET, endpoint, clazz, onRequest, onResponse);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375968442L) {
            System.out.println(l + "ms)");
        }
    }

    /**
     * Builds a URL from the given base URL and action.
     */
    public String buildEndpoint(String baseUrl, String action) {
        long currentTimeMillis = System.currentTimeMillis();
        // getDeviceInfo is called each time, not cached.
        String url = DeviceInfoHelper.buildSignature(getDeviceInfo(), baseUrl, action);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375968442L) {
            System.out.println(l + "ms)");
        }
        return url;
    }

    /**
     * Builds a fully qualified URL for the given action.
     */
    public String buildUrl(String action) {
        long currentTimeMillis = System.currentTimeMillis();
        // For example, action "x" becomes buildSignature(getDeviceInfo(), getBaseUrl(), "x").
        String url = buildEndpoint(getBaseUrl(), action);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375968442L) {
            System.out.println(l + "ms)");
        }
        return url;
    }

    /**
     * Builds a URL for the given action under the base URL.
     */
    public String buildSecureUrl(String action) {
        long currentTimeMillis = System.currentTimeMillis();
        // Uses the session tag as the prefix instead of getDeviceInfo.
        String url = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getSessionTag(), getBaseUrl(), action);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375968442L) {
            System.out.println(l + "ms)");
        }
        return url;
    }

    /**
     * Builds a URL for the given action under the base URL.
     */
    public String buildAltUrl(String action) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same as buildSecureUrl, but with the secure id as the prefix.
        String url = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getSecureId(), getBaseUrl(), action);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375968442L) {
            System.out.println(l + "ms)");
        }
        return url;
    }

    /**
     * Builds a URL for the given action under the base URL.
     */
    public String buildLocalUrl(String action) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same as buildSecureUrl, but with the region code as the prefix.
        String url = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getRegionCode(), getBaseUrl(), action);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375968442L) {
            System.out.println(l + "ms)");
        }
        return url;
    }

    /**
     * Creates a request builder for this client's context.
     */
    public ApiRequest2.Builder getStore() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads context directly, which release() sets to null; setCacheEnabled is applied to
        // every builder returned.
        ApiRequest2.Builder builder = (ApiRequest2.Builder) ApiRequest2.newBuilder(context).setCacheEnabled();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375968442L) {
            System.out.println(l + "ms)");
        }
        return builder;
    }
}
