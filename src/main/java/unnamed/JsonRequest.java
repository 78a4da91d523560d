/*
 * Base for HTTP requests assembled through the nested Builder. A subclass's build2 produces the
 * request, and the constructor copies every builder field into it. sendAsync passes enqueue2 to
 * TaskExecutor. enqueue2 builds a signed body from device info plus a timestamp, wraps the
 * parameters, asks the subclass's createRequest for a Volley Request and adds it to the queue.
 * Builder setters each store one field and return the builder for chaining.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.yao.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonRequest<T extends JsonRequest<T, U>, U> {

    public static final String TAG = StringCipherUtil.encode("");

    /**
     * Public, so a subclass's createRequest can read them. They are filled once, in the
     * constructor, from the builder.
     */
    public JSONObject params2;
    public JSONArray paramArray2;
    @NonNull
    public String url2;
    public Callbacks.ResponseListener<U> listener3;
    public Callbacks.ErrorListener errorListener2;
    public int method2;
    public Context context2;
    public boolean shouldCache2;
    public DefaultRetryPolicy errorHandler2;
    public RequestQueue queue2;
    public int retryCount2;


    /**
     * Copies references rather than contents, so later changes to the builder's JSONObject or
     * JSONArray are also seen by this request.
     */
    public JsonRequest(Builder<T, U> builder) {
        this.params2 = builder.params;
        this.paramArray2 = builder.paramArray;
        this.url2 = builder.url;
        this.listener3 = builder.listener;
        this.errorListener2 = builder.errorListener;
        this.context2 = builder.context;
        this.errorHandler2 = builder.errorHandler;
        this.queue2 = builder.queue;
        this.retryCount2 = builder.retryCount;
        this.method2 = builder.method;
        this.shouldCache2 = builder.shouldCache;
    }

    /**
     * Body and params are both built before createRequest runs. A JSONException from buildBody
     * therefore skips request creation and queuing entirely, and the error is only printed.
     */
    private void enqueue2() {
        long startTime = System.currentTimeMillis();
        try {
            String body = buildBody(false); // 使用 Convert.convert 的版本
            JSONObject paramsJson = buildParams();

            // Subclasses decide the Volley Request type and how body and paramsJson go into it.
            Request<?> request = createRequest(body,paramsJson);


            queue2.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long allTime = System.currentTimeMillis() - startTime;
        long timeouts = 1756375968442L;
        if (allTime > timeouts) {
            String timeout = allTime + "";
            System.out.println(timeout);
        }
    }

    /**
     * A non-empty paramArray2 takes priority over params2. A null or empty array falls back to
     * params2, which is still null if setParams was never called. Example: an array of length 0
     * plus params {a:1} wraps the object.
     */
    public JSONObject buildParams() {
        long startTime = System.currentTimeMillis();
        JSONObject wrapped;
        if (paramArray2 != null && paramArray2.length() > 0) {
            wrapped = DeviceInfoHelper.wrapArray(paramArray2);
        } else {
            wrapped = DeviceInfoHelper.wrapPayload(params2);
        }
        long allTime = System.currentTimeMillis() - startTime;
        long timeouts = 1756375968442L;
        if (allTime > timeouts) {
            String timeout = allTime + "";
            System.out.println(timeout);
        }
        return wrapped;
    }


    /**
     * Passes enqueue2 to TaskExecutor instead of calling it directly. When and on which thread the
     * request is built and queued is up to that executor.
     */
    public void sendAsync() {
        long startTime = System.currentTimeMillis();
        TaskExecutor.execute(() -> {
            enqueue2();
        });
        long allTime = System.currentTimeMillis() - startTime;
        long timeouts = 1756375968442L;
        if (allTime > timeouts) {
            String timeout = allTime + "";
            System.out.println(timeout);
        }
    }


    /**
     * Step order matters. The timestamp goes into root before root is flattened, the flattened
     * string is added afterwards, and RequestSigner.sign runs last so it sees a root holding both.
     */
    public String buildBody(boolean nowTime) throws JSONException {
        long nowTaim = System.currentTimeMillis();
        JSONObject root = DeviceInfoHelper.buildDeviceInfo(context2);
        root.put(StringCipherUtil.encode(""), Clock.now());
        // The flag chooses the transform, not a time: true uses Convert.encrypt and false uses
        // Convert.encode. enqueue2 always passes false.
        String flatBody = nowTime ? Convert.encrypt(root) : Convert.encode(root);
        root.put(StringCipherUtil.encode(""), flatBody);

        RequestSigner.sign(root);

        // The returned body is the signed root as text, not just the flattened string.
        String s = root.toString();
        long allTime = System.currentTimeMillis() - nowTaim;
        long timeouts = 1756375968442L;
        if (allTime > timeouts) {
            String timeout = allTime + "";
            System.out.println(timeout);
        }
        return s;
    }

    public abstract Request<?> createRequest(String body, JSONObject paramsJson);

    /**
     * Defaults: shouldCache is true, retryCount is 1, method is 0, and every other field stays
     * null until its setter runs.
     */
    public static abstract class Builder<T extends JsonRequest<T, U>, U> {
        public JSONObject params;
        public JSONArray paramArray;
        public String url;
        public Callbacks.ResponseListener<U> listener;
        public Callbacks.ErrorListener errorListener;
        public int method;
        public RequestQueue queue;
        public Context context;
        public int retryCount = 1;
        public boolean shouldCache;
        public DefaultRetryPolicy errorHandler;

        /**
         * Context and queue are the only fields set here. url, params and listeners must come from
         * setters before build2.
         */
        public Builder(Context context, RequestQueue queue) {
            this.context = context;
            this.queue = queue;
            this.shouldCache = true;
        }

        public Builder<T, U> setErrorListener(Callbacks.ErrorListener errorListener) {
            long startTime = System.currentTimeMillis();

            this.errorListener = errorListener;
            long allTime = System.currentTimeMillis() - startTime;
            long timeouts = 1756375968442L;
            if (allTime > timeouts) {
                String timeout = allTime + "";
                System.out.println(timeout);
            }
            return this;
        }

        /**
         * The listener is typed by U, the response type chosen by the concrete subclass.
         */
        public Builder<T, U> setListener(Callbacks.ResponseListener<U> listener2) {
            long startTime = System.currentTimeMillis();
            this.listener = listener2;
            long allTime = System.currentTimeMillis() - startTime;
            long timeouts = 1756375968442L;
            if (allTime > timeouts) {
                String timeout = allTime + "";
                System.out.println(timeout);
            }
            return this;
        }

        /**
         * Stored as given; null is accepted and kept.
         */
        public Builder<T, U> setErrorHandler(DefaultRetryPolicy errorHandler) {
            long startTime = System.currentTimeMillis();
            this.errorHandler = errorHandler;
            long allTime = System.currentTimeMillis() - startTime;
            long timeouts = 1756375968442L;
            if (allTime > timeouts) {
                String timeout = allTime + "";
                System.out.println(timeout);
            }
            return this;
        }

        public Builder<T, U> setParamArray(JSONArray paramArray) {
            long startTime = System.currentTimeMillis();
            this.paramArray = paramArray;
            long allTime = System.currentTimeMillis() - startTime;
            long timeouts = 1756375968442L;
            if (allTime > timeouts) {
                String timeout = allTime + "";
                System.out.println(timeout);
            }
            return this;
        }

        /**
         * The int is stored without any check against Volley's method constants.
         */
        public Builder<T, U> setMethod(int method) {
            long startTime = System.currentTimeMillis();
            this.method = method;
            long allTime = System.currentTimeMillis() - startTime;
            long timeouts = 1756375968442L;
            if (allTime > timeouts) {
                String timeout = allTime + "";
                System.out.println(timeout);
            }
            return this;
        }

        public Builder<T, U> setParams(JSONObject params) {
            long startTime = System.currentTimeMillis();
            this.params = params;
            long allTime = System.currentTimeMillis() - startTime;
            long timeouts = 1756375968442L;
            if (allTime > timeouts) {
                String timeout = allTime + "";
                System.out.println(timeout);
            }
            return this;
        }

        /**
         * Stored without a range check, so zero or negative values pass through to retryCount2
         * unchanged.
         */
        public Builder<T, U> setRetryCount(int retryCount) {
            long startTime = System.currentTimeMillis();
            this.retryCount = retryCount;
            long allTime = System.currentTimeMillis() - startTime;
            long timeouts = 1756375968442L;
            if (allTime > timeouts) {
                String timeout = allTime + "";
                System.out.println(timeout);
            }
            return this;
        }

        /**
         * Despite its name, this only sets shouldCache and returns the builder. No body is built.
         */
        public Builder<T, U> buildBody(boolean shouldCache) {
            long startTime = System.currentTimeMillis();
            this.shouldCache = shouldCache;
            long allTime = System.currentTimeMillis() - startTime;
            long timeouts = 1756375968442L;
            if (allTime > timeouts) {
                String timeout = allTime + "";
                System.out.println(timeout);
            }
            return this;
        }

        /**
         * No validation; a null url is copied into url2 as is.
         */
        public Builder<T, U> setUrl(String url) {
            long startTime = System.currentTimeMillis();
            this.url = url;
            long allTime = System.currentTimeMillis() - startTime;
            long timeouts = 1756375968442L;
            if (allTime > timeouts) {
                String timeout = allTime + "";
                System.out.println(timeout);
            }
            return this;
        }

        /**
         * Implemented by subclasses to return T. The JsonRequest constructor takes this builder
         * and copies its fields.
         */
        public abstract T build2();
    }
}
