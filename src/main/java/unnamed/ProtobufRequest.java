/*
 * Builds and sends one protobuf-encoded HTTP request and hands the decoded reply to the caller's
 * listeners. The nested Builder gathers the request message, a response prototype and two flags,
 * and the constructor copies them into final fields. sendAsync moves work off the main thread,
 * then executeRequest posts the message bytes through the shared OkHttp client. It unwraps the
 * NetProtobuf.Response envelope unless the request is raw, and parses the payload with the
 * prototype. Replies reach the caller through wrapper listeners from createCallbacks, which log
 * timing and request details first; createRequest offers a Volley request built from the same
 * fields instead.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ReflectUtils;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.base.net.proto.bean.NetProtobuf;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Generic over the expected response type; T also types the listener that receives the parsed
 * reply.
 */
public class ProtobufRequest<T extends Message> extends JsonRequest<ProtobufRequest<T>, T> {
    /**
     * Serialized as the POST body in executeRequest and printed as JSON in logs; may be null,
     * which the log lines tolerate.
     */
    private final Message requestMessage;
    /**
     * Used only as a factory: its newBuilderForType() gives an empty builder that response bytes
     * are merged into.
     */
    private final T responsePrototype;
    /**
     * When true the response body is the message itself; when false it is a NetProtobuf.Response
     * envelope whose data field holds the message.
     */
    private final boolean raw;
    /**
     * When true, executeRequest attaches no header carrying the absolute URL.
     */
    private final boolean skipHeaders;

    /**
     * Entry point for callers: the builder gets a null RequestQueue, so the Volley queue is not
     * set here, and the response prototype is set before any other option.
     */
    public static <T extends Message> Builder<T> newBuilder(Context context, T responsePrototype) {
        long l1 = System.currentTimeMillis();
        Builder<T> res = Builder.withResponsePrototype(new Builder<T>(context, null), responsePrototype);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1756375968458L) {
            System.out.println(l2 + "");
        }
        return res;
    }

    /**
     * Copies every option through the Builder's static accessors; later changes to the builder do
     * not reach this request.
     */
    public ProtobufRequest(Builder<T> builder) {
        super(builder);
        this.requestMessage = Builder.getRequestMessage(builder);
        this.responsePrototype = (T) Builder.getResponsePrototype(builder);
        this.raw = Builder.getRaw(builder);
        this.skipHeaders = Builder.getSkipHeaders(builder);
    }

    /**
     * Parsing runs on the calling thread, so an InvalidProtocolBufferException is thrown to the
     * caller before anything is posted, and only the listener call is moved to the main thread.
     * With a null listener the bytes are not parsed at all and no parse error can occur.
     */
    private void deliverResponse(Callbacks.ResponseListener<T> listener, ByteString responseData) throws InvalidProtocolBufferException {
        long time = System.currentTimeMillis();
        if (listener != null) {
            Message response = responsePrototype.newBuilderForType().mergeFrom(responseData).build();
            MainThreadPoster.postToMain(() -> {
                long l1 = System.currentTimeMillis();
                listener.onResponse((T) response);
                long l2 = System.currentTimeMillis() - l1;
                if (l2 > 1756375968458L) {
                    System.out.println(l2 + "");
                }
            });
        }
        long l3 = System.currentTimeMillis() - time;
        if (l3 > 1756375968458L) {
            System.out.println(l3 + "");
        }
    }

    /**
     * Final error step of the wrapper listener from createCallbacks: logs elapsed time, method,
     * URL, request body and error message, then forwards the error to errorListener2.
     */
    private void notifyError(long addTimeMillis, String absoluteUrl, VolleyError volleyError) {
        long l1 = System.currentTimeMillis();
        if (LogHelper.isEnabled()) {
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            // addTimeMillis comes from SystemClock.elapsedRealtime, so this difference stays valid
            // even if the wall clock changes during the request.
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + (SystemClock.elapsedRealtime() - addTimeMillis));
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + method2);
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + url2);
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + absoluteUrl);
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + (volleyError != null ? volleyError.getMessage() : ""));
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        }
        Callbacks.ErrorListener errorListener = this.errorListener2;
        if (errorListener != null) {
            errorListener.onErrorResponse(volleyError);
        }
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1756375968458L) {
            System.out.println(l2 + "");
        }
    }

    /**
     * Final success step of the wrapper listener: logs the same request details as notifyError
     * plus the response, then forwards it to listener3. On the OkHttp path it runs on the main
     * thread, because deliverResponse posts the wrapper there.
     */
    private void notifySuccess(long addTimeMillis, String absoluteUrl, Message response) {
        long l1 = System.currentTimeMillis();
        if (LogHelper.isEnabled()) {
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            LogHelper.logVerboseLeveled(StringCipherUtil.encode(""), StringCipherUtil.encode("") + (SystemClock.elapsedRealtime() - addTimeMillis), 2);
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + method2);
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + url2);
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + absoluteUrl);
            // A null response, or one whose simple class name matches either of two fixed names,
            // is logged as a fixed line rather than printed as JSON.
            if (response == null || response.getClass().getSimpleName().equals(StringCipherUtil.encode("")) || response.getClass().getSimpleName().equals(StringCipherUtil.encode(""))) {
                LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            } else {
                LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + JsonFormat.printToString(response));
            }
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        }
        Callbacks.ResponseListener<T> responseListener = this.listener3;
        if (responseListener != null) {
            responseListener.onResponse((T) response);
        }
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1756375968458L) {
            System.out.println(l2 + "");
        }
    }

    /**
     * Static accessor so the anonymous OkHttp callback in executeRequest can read the flag through
     * ProtobufRequest.this.
     */
    public static boolean isRaw(ProtobufRequest<?> protobufRequest) {
        long l1 = System.currentTimeMillis();
        boolean raw = protobufRequest.raw;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1756375968458L) {
            System.out.println(l2 + "");
        }
        return raw;
    }

    /**
     * Static bridge from the OkHttp callback to deliverResponse; parse errors pass through to the
     * callback's catch block.
     */
    public static <T extends Message> void deliverBytes(ProtobufRequest<T> protobufRequest, Callbacks.ResponseListener<T> responseListener, ByteString byteString) throws InvalidProtocolBufferException {
        long l1 = System.currentTimeMillis();
        protobufRequest.deliverResponse(responseListener, byteString);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1756375968458L) {
            System.out.println(l2 + "");
        }
    }

    /**
     * Volley path: hands all request state, including the caller's own listeners rather than the
     * logging wrappers, to a ProtobufVolleyRequest.
     */
    @Override
    public Request<?> createRequest(@NonNull String absoluteUrl, @NonNull JSONObject headers) {
        long l1 = System.currentTimeMillis();
        ProtoRequest.ProtobufVolleyRequest<T> res = new ProtoRequest.ProtobufVolleyRequest<T>(method2, url2, absoluteUrl, requestMessage, responsePrototype, raw, listener3, errorListener2);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1756375968458L) {
            System.out.println(l2 + "");
        }
        return res;
    }

    /**
     * Runs the whole OkHttp exchange; it blocks only while building the request, since the call
     * itself is enqueued and the result arrives on an OkHttp thread.
     */
    @WorkerThread
    public void executeRequest() {
        long l1 = System.currentTimeMillis();
        try {
            // buildBody supplies the absolute URL; the request itself goes to url2, and the
            // absolute URL is only sent in a header and logged.
            final String absoluteUrl = buildBody(false);
            // The returned listeners wrap notifySuccess and notifyError, so every outcome below is
            // logged with the time measured from this point.
            Pair<Callbacks.ResponseListener<T>, Callbacks.ErrorListener> localListeners = createCallbacks(absoluteUrl, null);
            final Callbacks.ResponseListener<T> responseListener = localListeners.first;
            final Callbacks.ErrorListener errorListener = localListeners.second;
            // A null requestMessage throws here; the outer catch then reports it straight to
            // errorListener2, bypassing the logging in notifyError.
            RequestBody requestBody = RequestBody.create(MediaType.parse(StringCipherUtil.encode("")), requestMessage.toByteArray());
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url2).method(ErrorDispatch.getMethodName(method2), requestBody);
            if (!skipHeaders) {
                Headers headers = new Headers.Builder()
                        .addUnsafeNonAscii(StringCipherUtil.encode(""), absoluteUrl)
                        .build();
                builder.headers(headers);
            }
            // Timeout and retry settings travel as typed request tags, presumably read back by the
            // client's own handling, since nothing here applies them.
            if (errorHandler2 != null) {
                if (errorHandler2.getCurrentTimeout() > 0) {
                    builder.tag(ErrorDispatch.Timeout.class, new ErrorDispatch.Timeout(errorHandler2.getCurrentTimeout()));
                }
                // the retry count is read from the retry policy by reflection
                Integer maxRetries = 1;
                try {
                    // If the lookup throws, maxRetries keeps its default of 1; if the field holds
                    // null, no retry tag is added.
                    maxRetries = ReflectUtils.reflect(errorHandler2).field(StringCipherUtil.encode("")).get();
                } catch (Throwable ignored) {
                }

                // Zero or a negative count disables the retry tag; for example a count of 2
                // becomes Retry(2, backoffMultiplier).
                if (maxRetries != null && maxRetries > 0) {
                    builder.tag(ErrorDispatch.Retry.class, new ErrorDispatch.Retry(maxRetries, errorHandler2.getBackoffMultiplier()));
                }
            }
            ErrorDispatch.getHttpClient()
                    .newCall(builder.build())
                    .enqueue(new Callback() {
                        // Network-level failures such as timeouts or refused connections arrive
                        // here and go to the wrapped error listener.
                        public void onFailure(@NonNull Call call, @NonNull IOException e) {
                            long l1 = System.currentTimeMillis();
                            ErrorDispatch.dispatchError(errorListener, e);
                            long l2 = System.currentTimeMillis() - l1;
                            if (l2 > 1756375968458L) {
                                System.out.println(l2 + "");
                            }
                        }

                        public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                            long l1 = System.currentTimeMillis();
                            // For example a 404 reports code 404, while a 200 with a null body
                            // reports -1 because the status itself was successful.
                            if (response.body() == null || !response.isSuccessful()) {
                                ErrorDispatch.dispatchErrorCode(
                                        errorListener,
                                        response.isSuccessful() ? -1 : response.code(),
                                        StringCipherUtil.encode(""));
                                long l2 = System.currentTimeMillis() - l1;
                                if (l2 > 1756375968458L) {
                                    System.out.println(l2 + "");
                                }
                                return;
                            }
                            try {
                                // raw responses carry the message bytes directly, others are wrapped in NetProtobuf.Response
                                if (isRaw(ProtobufRequest.this)) {
                                    deliverBytes(
                                            ProtobufRequest.this,
                                            responseListener,
                                            ByteString.copyFrom(response.body().bytes())
                                    );
                                } else {
                                    // The envelope carries a status code, a message and the
                                    // payload bytes in its data field.
                                    NetProtobuf.Response netResponse = NetProtobuf.Response
                                            .parseFrom(response.body().bytes());
                                    if (LogHelper.isEnabled()) {
                                        // Integer division by 1000 buckets the payload size: 7999
                                        // bytes gives 7 and the whole envelope is printed, 8000
                                        // bytes gives 8 and only the size is logged.
                                        int length = netResponse.getData().size() / 1000;
                                        if (length <= 7) {
                                            LogHelper.logInfo(
                                                    StringCipherUtil.encode(""),
                                                    StringCipherUtil.encode("")
                                                            + JsonFormat.printToString(netResponse)
                                                            + StringCipherUtil.encode("")
                                                            + url2
                                            );
                                        } else {
                                            LogHelper.logInfo(
                                                    StringCipherUtil.encode(""),
                                                    StringCipherUtil.encode("")
                                                            + length
                                                            + StringCipherUtil.encode("")
                                            );
                                        }
                                    }
                                    // A code of 0 means success and only the payload bytes are
                                    // parsed; any other code goes to the error listener with the
                                    // server's code and message.
                                    if (netResponse.getCode() == 0) {
                                        deliverBytes(
                                                ProtobufRequest.this,
                                                responseListener,
                                                netResponse.getData()
                                        );
                                    } else {
                                        LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
                                        ErrorDispatch.dispatchErrorCode(
                                                errorListener,
                                                netResponse.getCode(),
                                                netResponse.getMsg()
                                        );
                                    }
                                }
                            } catch (Throwable e) {
                                ErrorDispatch.dispatchError(errorListener, e);
                            }
                            long l2 = System.currentTimeMillis() - l1;
                            if (l2 > 1756375968458L) {
                                System.out.println(l2 + "");
                            }
                        }
                    });
        } catch (Throwable e) {
            ErrorDispatch.dispatchError(errorListener2, e);
        }
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1756375968458L) {
            System.out.println(l2 + "");
        }
    }

    /**
     * Looper.myLooper() is null on a thread without a looper, so such threads, and any other
     * non-main thread, run executeRequest directly.
     */
    @Override
    public void sendAsync() {
        long l1 = System.currentTimeMillis();
        // the request is built and sent off the main thread
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread the work is handed to TaskExecutor so the body encoding and
            // client setup do not block the UI.
            TaskExecutor.execute(this::executeRequest);
        } else {
            executeRequest();
        }
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1756375968458L) {
            System.out.println(l2 + "");
        }
    }

    /**
     * Makes wrapper listeners that share one start time captured now, so the elapsed time they log
     * covers the whole exchange from this call. The headers argument is not read. Also logs the
     * outgoing method, URL and parameters once.
     */
    public Pair<Callbacks.ResponseListener<T>, Callbacks.ErrorListener> createCallbacks(String absoluteUrl, JSONObject headers) {
        long l1 = System.currentTimeMillis();
        long startTime = SystemClock.elapsedRealtime();
        Callbacks.ResponseListener<Message> responseListener = (Message response) ->
                notifySuccess(
                        startTime,
                        absoluteUrl,
                        response
                );
        Callbacks.ErrorListener errorListener = (VolleyError volleyError) -> notifyError(startTime, absoluteUrl, volleyError);
        if (LogHelper.isEnabled()) {
            LogHelper.logVerboseLeveled(StringCipherUtil.encode(""), StringCipherUtil.encode(""), 2);
            LogHelper.logVerboseLeveled(StringCipherUtil.encode(""), StringCipherUtil.encode(""), 2);
            LogHelper.logVerboseLeveled(StringCipherUtil.encode(""), StringCipherUtil.encode("") + method2, 2);
            LogHelper.logVerboseLeveled(StringCipherUtil.encode(""), StringCipherUtil.encode("") + url2, 2);
            // When paramArray2 is set it is logged in place of the protobuf request body.
            if (paramArray2 != null) {
                LogHelper.logVerboseLeveled(StringCipherUtil.encode(""), StringCipherUtil.encode("") + paramArray2.toString(), 2);
            } else {
                LogHelper.logVerboseLeveled(StringCipherUtil.encode(""), StringCipherUtil.encode("") + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""), 2);
            }
            LogHelper.logVerboseLeveled(StringCipherUtil.encode(""), StringCipherUtil.encode("") + absoluteUrl, 2);
            LogHelper.logVerboseLeveled(StringCipherUtil.encode(""), StringCipherUtil.encode(""), 2);
        }
        // Built from a raw Pair, so the Message-typed success wrapper is returned as a
        // ResponseListener of T without a compile-time check.
        Pair<Callbacks.ResponseListener<T>, Callbacks.ErrorListener> res = new Pair(responseListener, errorListener);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1756375968458L) {
            System.out.println(l2 + "");
        }
        return res;
    }

    /**
     * Collects the protobuf-specific options on top of the inherited URL, params and listener
     * settings; each setter returns this for chaining.
     */
    public static class Builder<T extends Message> extends JsonRequest.Builder<ProtobufRequest<T>, T> {
        private Message requestMessage;
        private boolean skipHeaders;
        private T responsePrototype;
        /**
         * Stays false unless setRaw is called; there is no way to turn it back off.
         */
        private boolean raw = false;

        /**
         * Static accessors like this one let the ProtobufRequest constructor read the builder's
         * private fields.
         */
        public static boolean getSkipHeaders(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean skipHeaders = builder.skipHeaders;
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1756375968458L) {
                System.out.println(l2 + "");
            }
            return skipHeaders;
        }

        /**
         * Private, so instances come from ProtobufRequest.newBuilder.
         */
        private Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * Static wrapper around the private setter, used by newBuilder.
         */
        public static <T extends Message> Builder<T> withResponsePrototype(Builder<T> builder, T message) {
            long currentTimeMillis = System.currentTimeMillis();
            Builder<T> setResponsePrototype = builder.setResponsePrototype(message);
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1756375968458L) {
                System.out.println(l2 + "");
            }
            return setResponsePrototype;
        }

        public static Message getResponsePrototype(Builder<?> builder) {
            long currentTimeMillis = System.currentTimeMillis();
            Message messageLite = builder.responsePrototype;
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1756375968458L) {
                System.out.println(l2 + "");
            }
            return messageLite;
        }

        private Builder<T> setResponsePrototype(T responsePrototype) {
            long currentTimeMillis = System.currentTimeMillis();
            this.responsePrototype = responsePrototype;
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1756375968458L) {
                System.out.println(l2 + "");
            }
            return this;
        }

        public static boolean getRaw(Builder<?> builder) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean raw = builder.raw;
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1756375968458L) {
                System.out.println(l2 + "");
            }
            return raw;
        }

        /**
         * Accepts any message type, independent of T; it becomes the request body and is not
         * checked against the response prototype.
         */
        public <M extends Message> Builder<T> setRequestMessage(M message) {
            long currentTimeMillis = System.currentTimeMillis();
            this.requestMessage = message;
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1756375968458L) {
                System.out.println(l2 + "");
            }
            return this;
        }

        public static Message getRequestMessage(Builder<?> builder) {
            long currentTimeMillis = System.currentTimeMillis();
            Message message = builder.requestMessage;
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1756375968458L) {
                System.out.println(l2 + "");
            }
            return message;
        }

        public Builder<T> setRaw() {
            long currentTimeMillis = System.currentTimeMillis();
            this.raw = true;
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1756375968458L) {
                System.out.println(l2 + "");
            }
            return this;
        }

        public Builder<T> setSkipHeaders() {
            long currentTimeMillis = System.currentTimeMillis();
            this.skipHeaders = true;
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1756375968458L) {
                System.out.println(l2 + "");
            }
            return this;
        }

        /**
         * Fills params with an empty JSONObject when unset, so later code can rely on it being
         * non-null.
         */
        public ProtobufRequest<T> buildRequest() {
            long currentTimeMillis = System.currentTimeMillis();
            if (params == null) {
                this.params = new JSONObject();
            }
            // A URL is the only required option; without it building fails before any request
            // exists.
            if (url == null) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringCipherUtil.encode(""));
                long l2 = System.currentTimeMillis() - currentTimeMillis;
                if (l2 > 1756375968458L) {
                    System.out.println(l2 + "");
                }
                throw illegalArgumentException;
            }
            ProtobufRequest<T> protobufRequest =new ProtobufRequest<>(this);
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1756375968458L) {
                System.out.println(l2 + "");
            }
            return protobufRequest;
        }

        /**
         * Override of the inherited build hook; it delegates to buildRequest, so both run the same
         * checks.
         */
        @Override
        @NonNull
        public ProtobufRequest<T> build2() {
            long currentTimeMillis = System.currentTimeMillis();
            ProtobufRequest<T> protobufRequest = buildRequest();
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1756375968458L) {
                System.out.println(l2 + "");
            }
            return protobufRequest;
        }
    }
}
