/*
 * Wraps a JSON request so that one success delivers two callbacks: first the request body that was
 * built, then the server's response. A nested Builder collects settings into a shared
 * JsonApiRequestBuilder, keeping the two JSONObject listeners for itself. The constructor swaps
 * the inherited response listener for a wrapper that calls the cache listener and then the
 * caller's listener. buildParams records the body it returns. createRequest builds the Volley
 * request and routes its success and error callbacks through handleResponse and handleError, which
 * log when logging is enabled and then hand off to the listeners.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.Callbacks.ErrorListener;
import unnamed.Callbacks.ResponseListener;

public final class CachedJsonRequest extends JsonApiRequest {

    /**
     * The caller's own response listener, held here because the inherited responseListener field
     * is replaced by a wrapper in the constructor.
     */
    private final ResponseListener<JSONObject> responseListener2;
    /**
     * Given the built request body on each success, before responseListener2 sees the response.
     */
    private final ResponseListener<JSONObject> cacheListener;
    /**
     * Whatever buildParams last returned; it stays null until buildParams has run, and the cache
     * listener then receives null.
     */
    private JSONObject cachedResponse;

    /**
     * Most settings go straight into requestHelper, but the response and cache listeners stay here
     * so the constructor can wrap them rather than hand them to the base class directly.
     */
    public static class Builder {
        private final JsonApiRequestBuilder requestHelper;
        private ResponseListener<JSONObject> responseListener;
        private ResponseListener<JSONObject> cacheListener;

        public Builder(Context context) {
            requestHelper = JsonApiRequest.createBuilder(context);
        }

        public Builder setMethod(int method) {
            long startTime = System.currentTimeMillis();
            requestHelper.setMethod(method);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375968333L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        public Builder setUrl(String url) {
            long startTime = System.currentTimeMillis();
            requestHelper.setUrl(url);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375968333L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Kept on the builder and not passed to requestHelper, so the constructor can place it
         * behind the cache listener.
         */
        public Builder setResponseListener(ResponseListener<JSONObject> listener) {
            long startTime = System.currentTimeMillis();
            this.responseListener = listener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375968333L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unlike the response listener, the error listener goes to requestHelper unwrapped, so
         * failures reach it without the cache listener being called.
         */
        public Builder setErrorListener(ErrorListener listener) {
            long startTime = System.currentTimeMillis();
            requestHelper.setErrorListener(listener);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375968333L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        public Builder setCacheListener(ResponseListener<JSONObject> listener) {
            long startTime = System.currentTimeMillis();
            this.cacheListener = listener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375968333L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        public Builder setBody(JSONObject body) {
            long startTime = System.currentTimeMillis();
            requestHelper.setJsonParams(body);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375968333L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        public Builder setBodyArray(JSONArray bodyArray) {
            long startTime = System.currentTimeMillis();
            requestHelper.setJsonArrayParams(bodyArray);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375968333L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            long startTime = System.currentTimeMillis();
            requestHelper.setRetryCount(retryCount);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375968333L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * When no policy is set, createRequest falls back to a 30000 ms timeout with no retries.
         */
        public Builder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            long startTime = System.currentTimeMillis();
            requestHelper.setRetryPolicy(retryPolicy);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375968333L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * The new request takes its base settings from requestHelper in its constructor, so later
         * setter calls on this builder still update the same helper object.
         */
        public CachedJsonRequest build() {
            long startTime = System.currentTimeMillis();
            CachedJsonRequest request = new CachedJsonRequest(this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375968333L) {
                System.out.println(elapsed + "");
            }
            return request;
        }
    }

    /**
     * super must consume the helper first. Only after that are the builder's listeners copied and
     * the inherited responseListener overwritten, so the wrapper is the one that handleResponse
     * calls.
     */
    public CachedJsonRequest(Builder builder) {
        super(builder.requestHelper);
        this.responseListener2 = builder.responseListener;
        this.cacheListener = builder.cacheListener;

        // Replace the response listener: the cache listener receives the built params,
        // then the response listener receives the response.
        this.responseListener = new ResponseListener<JSONObject>() {
            public void handleJsonResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                // Either listener may be absent. With neither one set, a successful response is
                // only logged.
                if (cacheListener != null) {
                    // This passes the stored body, not the response. For example, if buildParams
                    // returned a body object B and the server answered R, this listener gets B and
                    // then responseListener2 gets R.
                    cacheListener.onResponse(cachedResponse);
                }

                if (responseListener2 != null) {
                    responseListener2.onResponse(response);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375968333L) {
                    System.out.println(elapsed + "");
                }
            }

            // Called through handleResponse once the request succeeds, and delegates to
            // handleJsonResponse.
            @Override
            public void onResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                handleJsonResponse(response);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375968333L) {
                    System.out.println(elapsed + "");
                }
            }
        };

    }

    /**
     * Volley's success lambda from createRequest lands here. The response is logged only when
     * LogHelper is enabled, then passed to the inherited responseListener, which is the
     * constructor's wrapper.
     */
    private void handleResponse(String requestId, JSONObject response) {
        long startTime = System.currentTimeMillis();
        if (LogHelper.isEnabled()) {
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + method);
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + url);
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + (jsonParams != null ? jsonParams.toString() : ""));
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + requestId);
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + (response != null ? response.toString() : ""));
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        }
        if (responseListener != null) {
            responseListener.onResponse(response);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968333L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Volley's error lambda lands here and follows the same logging path. Only errorListener is
     * told of the failure; the cache listener is not called, so it sees a body only after a
     * success.
     */
    private void handleError(String requestId, VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (LogHelper.isEnabled()) {
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + method);
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + url);
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + (jsonParams != null ? jsonParams.toString() : ""));
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + requestId);
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + (error != null ? error.getMessage() : ""));
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        }
        // With no error listener set, a failure is only logged.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968333L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Takes the params passed in as the request body and captures requestId in both callbacks, so
     * the logs for the success or error can be matched to this request.
     */
    @Override
    public Request<?> createRequest(String requestId, JSONObject params) {
        long startTime = System.currentTimeMillis();
        final Request<JSONObject> request = new ApiJsonRequest(method, url, params, requestId,
                response -> handleResponse(requestId, response), error -> handleError(requestId, error), retryCount);
        // A policy from the builder wins. Without one, the well-known Volley DefaultRetryPolicy
        // arguments mean a 30000 ms initial timeout, 0 retries and a backoff multiplier of 1.0, so
        // the request fails after one 30-second attempt.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0F));
        }

        LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + method);
        LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + url);
        // For logging, the array body is shown in preference to the object body when one is set,
        // even though the request is built from the params argument.
        if (this.jsonArrayParams != null) {
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + this.jsonArrayParams.toString());
        } else {
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + (this.jsonParams != null ? this.jsonParams.toString() : ""));
        }
        LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + requestId);
        LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968333L) {
            System.out.println(elapsed + "");
        }
        return request;
    }

    /**
     * Delegates to the base implementation and stores its result in cachedResponse before
     * returning it, so the cache listener later gets the same object that was produced here.
     */
    @Override
    public JSONObject buildParams() {
        long startTime = System.currentTimeMillis();
        cachedResponse = super.buildParams();
        JSONObject params = cachedResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968333L) {
            System.out.println(elapsed + "");
        }
        return params;
    }
}
