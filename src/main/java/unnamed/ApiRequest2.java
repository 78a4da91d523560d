/*
 * Turns an HTTP response body into a JSONObject for ApiRequest; the nested Builder sets flags,
 * validates and constructs the request. parseResponse runs the superclass step, then either hands
 * the whole body to the listener (localJson) or unpacks a possibly gzipped, possibly encoded body,
 * checks its error code and routes it to deliverResponse or ErrorDispatch. Listener calls go
 * through MainThreadPoster.postToMain. Every method except the constructors times itself and
 * prints the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.RequestQueue;
import com.yao.guang.convert.Convert;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ApiRequest2 extends ApiRequest<JSONObject> {

    public ApiRequest2(Builder builder) {
        super(builder);
    }

    /**
     * Passes a null RequestQueue to the Builder, which hands it straight to ApiRequest.Builder.
     */
    public static Builder newBuilder(Context context) {
        long start = System.currentTimeMillis();
        final Builder builder = new Builder(context,null);

        long end = System.currentTimeMillis();
        long time = end - start;
        if(time>1756375968458L){
            System.out.println(time+"");
        }
        return builder;
    }

    @Override
    public void parseResponse(@NonNull final ResponseBody response, final JSONObject rawResponse, final Callbacks.ResponseListener<JSONObject> listener, final Callbacks.ErrorListener errorListener) throws Throwable {

        long start = System.currentTimeMillis();

        super.parseResponse(response,rawResponse,listener,errorListener);


        // localJson mode parses the whole body and gives it to the listener unchanged: no
        // error-code check, no deliverResponse, and rawResponse is unused. With a null listener
        // the body is never read.
        if(localJson) {
            if (listener != null) {
                // Parsing here on the calling thread means a JSONException is thrown out of
                // parseResponse rather than inside the posted task.
                final JSONObject j = new JSONObject(response.string());
                MainThreadPoster.postToMain(() -> {
                    long start1 = System.currentTimeMillis();

                    listener.onResponse(j);

                    long end1 = System.currentTimeMillis();
                    long time1 = end1 - start1;
                    if(time1>1756375968458L){
                        System.out.println(time1+"");
                    }
                });
            }
        } else {
            // Only one of the two reads runs, because an OkHttp ResponseBody can be consumed once.
            // Gzipped bodies are read as bytes and inflated by FileUtils.gunzipToString.
            String body = gzipBody ? FileUtils.gunzipToString(response.bytes()) : response.string();
            if (!rawJson) {
                body = Convert.decode(body);
            }

            if (LogHelper.isEnabled()) {
                LogHelper.logInfo(StringCipherUtil.decode(""), StringCipherUtil.decode("") + body + StringCipherUtil.decode("") + url2);
            }

            JSONObject json = new JSONObject(body);

            // optInt returns 0 when the key is absent or not numeric, so a body with no error code
            // takes the success path.
            final int errCode = json.optInt(StringCipherUtil.decode(""));

            // Example: errCode 0 posts deliverResponse; errCode 5 goes to ErrorDispatch with 5 and
            // the body's message string, and no listener is called here.
            if (errCode == 0) {
                MainThreadPoster.postToMain(() -> deliverResponse(rawResponse, listener, json));
            } else {
                ErrorDispatch.dispatchErrorCode(errorListener, errCode, json.optString(StringCipherUtil.decode("")));
            }
        }

        long end = System.currentTimeMillis();
        long time = end - start;
        if(time>1756375968458L){
            System.out.println(time+"");
        }
    }

    /**
     * Runs inside the task posted by postToMain. listener4 gets the rawResponse argument first.
     * The listener then gets only the nested object from optJSONObject, which is null when that
     * key is missing or not an object. A null listener is skipped.
     */
    private void deliverResponse(JSONObject rawResponse, Callbacks.ResponseListener<JSONObject> listener, JSONObject json) {
        long start = System.currentTimeMillis();


        if (listener4 != null) {
            listener4.onResponse(rawResponse);
        }
        if (listener != null) {
            listener.onResponse(json.optJSONObject(StringCipherUtil.decode("")));
        }

        long end = System.currentTimeMillis();
        long time = end - start;
        if(time>1756375968458L){
            System.out.println(time+"");
        }

    }

    /**
     * The setter overrides add only timing; each returns the superclass result typed as this
     * Builder so calls chain.
     */
    public static class Builder extends ApiRequest.Builder<JSONObject, Builder> {

        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public Builder setLocalJson() {
            long start = System.currentTimeMillis();
            Builder super2Builder = super.setLocalJson();
            long end = System.currentTimeMillis();
            long time = end - start;
            if(time>1756375968458L){
                System.out.println(time+"");
            }
            return super2Builder;
        }

        @Override
        public Builder setSkipNonAsciiEscape() {
            long start = System.currentTimeMillis();
            Builder super2Builder = super.setSkipNonAsciiEscape();
            long end = System.currentTimeMillis();
            long time = end - start;
            if(time>1756375968458L){
                System.out.println(time+"");
            }
            return super2Builder;
        }

        /**
         * build2 also comes through here, so both build paths call validate() before constructing
         * the request.
         */
        public ApiRequest2 buildRequest() {
            long start = System.currentTimeMillis();
            validate();
            ApiRequest2 request = new ApiRequest2(this);
            long end = System.currentTimeMillis();
            long time = end - start;
            if(time>1756375968458L){
                System.out.println(time+"");
            }
            return request;
        }

        @Override
        public Builder setRawJson() {
            long start = System.currentTimeMillis();
            Builder super2Builder = super.setRawJson();
            long end = System.currentTimeMillis();
            long time = end - start;
            if(time>1756375968458L){
                System.out.println(time+"");
            }
            return super2Builder;
        }

        @Override
        public Builder setCacheEnabled() {
            long start = System.currentTimeMillis();
            Builder super2Builder = super.setCacheEnabled();
            long end = System.currentTimeMillis();
            long time = end - start;
            if(time>1756375968458L){
                System.out.println(time+"");
            }
            return super2Builder;
        }

        @Override
        public ApiRequest2 build2() {
            long start = System.currentTimeMillis();
            ApiRequest2 request = buildRequest();
            long end = System.currentTimeMillis();
            long time = end - start;
            if(time>1756375968458L){
                System.out.println(time+"");
            }
            return request;
        }

        @Override
        public Builder setListener2(Callbacks.ResponseListener listener) {
            long start = System.currentTimeMillis();
            Builder super2Builder = super.setListener2(listener);
            long end = System.currentTimeMillis();
            long time = end - start;
            if(time>1756375968458L){
                System.out.println(time+"");
            }
            return super2Builder;
        }
    }
}
