/*
 * Specializes ApiRequest so that the response body is delivered to its listener as plain text. The
 * nested builder creates instances, and each of its setter overrides delegates to the parent
 * builder and returns that result unchanged, typed as Builder. buildRequest calls validate before
 * constructing the request, and build2 goes through buildRequest. newBuilder creates a builder
 * with no RequestQueue. parseResponse runs the parent's handling first, then reads the body on the
 * calling thread and posts the text to the main thread.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.RequestQueue;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import unnamed.Callbacks.ErrorListener;
import unnamed.Callbacks.ResponseListener;

public class StringRequest extends ApiRequest<String> {


    public StringRequest(StringRequestBuilder builder) {
        super(builder);
        // Set after the super constructor runs, so every string request ends up with method2 equal
        // to 0, whatever the builder held.
        method2 = 0;
    }

    public static StringRequestBuilder newBuilder(Context context) {
        final long startTime = System.currentTimeMillis();

        // The builder gets a null RequestQueue.
        final StringRequestBuilder builder = new StringRequestBuilder(context, null);

        final long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1756375968458L) {
            System.out.println(
                    "" + executionTime + "ms)"
            );
        }

        return builder;
    }

    @Override
    public void parseResponse(@NonNull ResponseBody body, JSONObject preProcessedResponse, ResponseListener<String> listener, ErrorListener errorListener) throws Throwable {
        final long startTime = System.currentTimeMillis();

        // The parent's processing runs before the body is read here, and any exception it throws
        // propagates before the listener is considered.
        super.parseResponse(body, preProcessedResponse, listener, errorListener);
        // With no listener the body is never read by this method and nothing is posted.
        if (listener != null) {
            // The body is read into a string on the calling thread, before posting. An OkHttp
            // ResponseBody can be read only once and may be closed by the time the posted task
            // runs. I/O failures surface here as the declared Throwable.
            final String s = body.string();
            // The raw body text is handed to the listener on the main thread.
            MainThreadPoster.postToMain(() -> {
                final long callbackStart = System.currentTimeMillis();

                listener.onResponse(s);

                final long callbackTime = System.currentTimeMillis() - callbackStart;
                if (callbackTime > 1756375968458L) {
                    System.out.println(
                            "" + callbackTime + "ms)"
                    );
                }
            });
        }

        final long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1756375968458L) {
            System.out.println(
                    "" + executionTime + "ms)"
            );
        }
    }

    public static class StringRequestBuilder extends Builder {

        public StringRequestBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        @Override
        public Builder setLocalJson() {
            final long startTime = System.currentTimeMillis();

            Builder set = super.setLocalJson();

            final long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1756375968458L) {
                System.out.println(
                        "" + executionTime + "ms)"
                );
            }

            return set;
        }

        @Override
        public Builder setSkipNonAsciiEscape() {
            final long startTime = System.currentTimeMillis();

            Builder set = super.setSkipNonAsciiEscape();

            final long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1756375968458L) {
                System.out.println(
                        "" + executionTime + "ms)"
                );
            }

            return set;
        }

        public StringRequest buildRequest() {
            final long startTime = System.currentTimeMillis();

            // validate runs before the request is constructed, so any checks in it apply before
            // the StringRequest constructor sees the builder.
            validate();
            final StringRequest request = new StringRequest(this);

            final long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1756375968458L) {
                System.out.println(
                        "" + executionTime + "ms)"
                );
            }

            return request;
        }

        @Override
        public Builder setRawJson() {
            final long startTime = System.currentTimeMillis();

            final Builder r = super.setRawJson();

            final long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1756375968458L) {
                System.out.println(
                        "" + executionTime + "ms)"
                );
            }

            return r;
        }

        @Override
        public Builder setCacheEnabled() {
            final long startTime = System.currentTimeMillis();

            final Builder r = super.setCacheEnabled();

            final long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1756375968458L) {
                System.out.println(
                        "" + executionTime + "ms)"
                );
            }

            return r;
        }

        /**
         * Takes a raw ResponseListener and passes it to the parent unchanged, so its type argument
         * is not checked here.
         */
        @Override
        public Builder setListener2(ResponseListener listener) {
            final long startTime = System.currentTimeMillis();

            final Builder r = super.setListener2(listener);

            final long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1756375968458L) {
                System.out.println(
                        "" + executionTime + "ms)"
                );
            }

            return r;
        }

        /**
         * Delegates to buildRequest, so validation runs here too. The StringRequest is returned as
         * a JsonRequest.
         */
        @Override
        public JsonRequest build2() {
            final long startTime = System.currentTimeMillis();

            JsonRequest jr = buildRequest();

            final long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1756375968458L) {
                System.out.println(
                        "" + executionTime + "ms)"
                );
            }

            return jr;
        }
    }

}
