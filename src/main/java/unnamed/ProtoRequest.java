/*
 * Sends a protobuf message over HTTP through Volley and turns the reply back into a message of the
 * prototype's type. The builder collects a URL, a request message, a response prototype and a raw
 * flag, and it must have a URL before it builds. createRequest wraps all of this in a
 * ProtobufVolleyRequest, which sends the message's wire bytes as the body and receives the reply
 * as bytes. In raw mode the reply bytes are parsed straight into T. Otherwise they are unwrapped
 * from a NetProtobuf.Response envelope, whose code decides between success and a server error.
 * Both outcomes go back through this class's deliverResponse or deliverError, which log the
 * exchange and then call the caller's listeners.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Keeps the builder's request message, response prototype and raw flag for the Volley request it
 * creates. The method2, url2, listener and retry-policy fields read below come from the
 * JsonRequest superclass.
 */
public class ProtoRequest<T extends Message> extends JsonRequest<ProtoRequest<T>, T> {

    /**
     * Volley request whose parsed type is the raw body bytes. Decoding into T is put off until
     * delivery, in processResponse, so protobuf failures are reported through deliverError and are
     * not thrown into Volley.
     */
    public static class ProtobufVolleyRequest<T extends Message> extends Request<byte[]> {
    
        public static final int STATE_INIT = 0;
        /**
         * Monitor that deliverBytes holds while it reads the listener.
         */
        private final Object lock = new Object();
        /**
         * When non-empty, sent as the only request header; see getHeaders.
         */
        private final String token;
        private final Callbacks.ResponseListener<T> listener;
        /**
         * Serialized as the request body. A null payload means no body is sent.
         */
        private final MessageLite payload;
        /**
         * Only its type is used: newBuilderForType gives a fresh builder for each response.
         */
        private final T prototype;
        /**
         * True when the whole response body is a T. False when it is a NetProtobuf.Response
         * envelope that holds the T bytes in its data field.
         */
        private final boolean raw;
    
        /**
         * Arguments in order are method, URL, header token, body message, prototype, raw flag and
         * listeners. The errorListener goes to Volley's Request, which calls it from deliverError.
         */
        public ProtobufVolleyRequest(int protoRequest, String str, String str2, MessageLite messageLite, T t, boolean z, Callbacks.ResponseListener<T> responseListener, @Nullable Callbacks.ErrorListener errorListener) {
            super(protoRequest, str, errorListener);
            this.token = str2;
            this.payload = messageLite;
            this.listener = responseListener;
            this.prototype = t;
            this.raw = z;
        }
    
        // Parses the bytes with the prototype's builder and hands the message to the listener.
        private void deliverBytes(ByteString byteString) throws InvalidProtocolBufferException {
            long currentTimeMillis = System.currentTimeMillis();
            // With no listener the bytes are never parsed, so bad data goes unnoticed. Otherwise a
            // parse failure throws out of this method before onResponse runs, and
            // processResponse's catch turns it into a ParseError.
            if (this.listener != null) {
                Callbacks.ResponseListener<T> responseListener;
                synchronized (this.lock) {
                    responseListener = this.listener;
                }
                // Merging an empty ByteString gives a message with every field at its default. If
                // build() finds a required field unset it throws a runtime exception, which
                // processResponse also catches.
                responseListener.onResponse((T) this.prototype.newBuilderForType().mergeFrom(byteString).build());
            }
            if (System.currentTimeMillis() - currentTimeMillis > 1756375968458L) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
            }
        }
    
        @Override
        public String getBodyContentType() {
            long currentTimeMillis = System.currentTimeMillis();
            String encode = StringCipherUtil.encode("");
            if (System.currentTimeMillis() - currentTimeMillis > 1756375968458L) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
            }
            return encode;
        }
    
        @Override // com.android.volley.Request
        public void deliverResponse(byte[] obj) {
            long currentTimeMillis = System.currentTimeMillis();
            processResponse(obj);
            if (System.currentTimeMillis() - currentTimeMillis > 1756375968458L) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
            }
        }
    
        @Override // com.android.volley.Request
        public Response<byte[]> parseNetworkResponse(NetworkResponse networkResponse) {
            long currentTimeMillis = System.currentTimeMillis();
            try {
                Response<byte[]> success = Response.success(networkResponse.data, HttpHeaderParser.parseCacheHeaders(networkResponse));
                if (System.currentTimeMillis() - currentTimeMillis > 1756375968458L) {
                    System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
                }
                return success;
            } catch (Exception e) {
                Response<byte[]> error = Response.error(new ParseError(e));
                if (System.currentTimeMillis() - currentTimeMillis > 1756375968458L) {
                    System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
                }
                return error;
            }
        }
    
        @Override // com.android.volley.Request
        public Map<String, String> getHeaders() throws AuthFailureError {
            long currentTimeMillis = System.currentTimeMillis();
            if (!TextUtils.isEmpty(this.token)) {
                HashMap hashMap = new HashMap();
                hashMap.put(StringCipherUtil.encode(""), this.token);
                if (System.currentTimeMillis() - currentTimeMillis > 1756375968458L) {
                    System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
                }
                return hashMap;
            }
            Map<String, String> headers = super.getHeaders();
            if (System.currentTimeMillis() - currentTimeMillis > 1756375968458L) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
            }
            return headers;
        }
    
        @Override // com.android.volley.Request
        public byte[] getBody() {
            long currentTimeMillis = System.currentTimeMillis();
            MessageLite messageLite = this.payload;
            if (messageLite != null) {
                byte[] byteArray = messageLite.toByteArray();
                if (System.currentTimeMillis() - currentTimeMillis > 1756375968458L) {
                    System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
                }
                return byteArray;
            }
            if (System.currentTimeMillis() - currentTimeMillis > 1756375968458L) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
            }
            return null;
        }
    
        /**
         * Handles two reply formats, chosen by the raw flag. In raw mode the body is copied into a
         * ByteString and parsed as T. Otherwise the body is parsed as an envelope carrying a code,
         * a message and data bytes.
         */
        public void processResponse(byte[] bArr) {
            long currentTimeMillis = System.currentTimeMillis();
            try {
                if (this.raw) {
                    deliverBytes(ByteString.copyFrom(bArr));
                } else {
                    NetProtobuf.Response parseFrom = NetProtobuf.Response.parseFrom(bArr);
                    if (LogHelper.isEnabled()) {
                        // Integer division by 1000: 7999 data bytes gives 7, so the whole envelope
                        // is logged as JSON. 8000 bytes gives 8, so only that figure is logged.
                        int size = parseFrom.getData().size() / 1000;
                        if (size <= 7) {
                            LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + JsonFormat.printToString(parseFrom) + StringCipherUtil.encode("") + getUrl());
                        } else {
                            LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + size + StringCipherUtil.encode(""));
                        }
                    }
                    // A code of 0 is success and its data is parsed as T. Any other code, negative
                    // included, becomes a YGServerError with the envelope's code and message, and
                    // the data is not read.
                    if (parseFrom.getCode() == 0) {
                        deliverBytes(parseFrom.getData());
                    } else {
                        YGServerError yGServerError = new YGServerError();
                        yGServerError.setErrorCode(parseFrom.getCode());
                        yGServerError.setMessage(parseFrom.getMsg());
                        // This is Volley's Request.deliverError, which forwards to the
                        // errorListener given to the constructor. That listener is ProtoRequest's
                        // lambda.
                        deliverError(yGServerError);
                    }
                }
            } catch (Throwable th) {
                if (LogHelper.isEnabled()) {
                    th.printStackTrace();
                }
                ParseError parseError = new ParseError(th);
                // Puts the original stack trace on the ParseError so that it points to the failing
                // parse or callback, not to this catch.
                parseError.setStackTrace(th.getStackTrace());
                deliverError(parseError);
            }
            if (System.currentTimeMillis() - currentTimeMillis > 1756375968458L) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
            }
        }
    }

    /**
     * Adds the prototype, request message and raw flag on top of the URL and params that
     * JsonRequest.Builder holds. The constructor is private, so instances come from
     * ProtoRequest.newBuilder, which also sets the prototype.
     */
    public static class ProtoRequestBuilder<T extends Message> extends JsonRequest.Builder {
        private T prototype;
        private Message requestMessage;
        private boolean raw = false;

        private ProtoRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * This static accessor and the ones below let ProtoRequest and newBuilder read or set the
         * builder's private fields.
         */
        public static Message getRequestMessage(ProtoRequestBuilder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            Message message = builder.requestMessage;
            if (1756375968458L < System.currentTimeMillis() - currentTimeMillis) {
                Message message2 = message;
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
                message = message2;
            }
            return message;
        }

        public static ProtoRequestBuilder applyPrototype(ProtoRequestBuilder builder, Message message) {
            long currentTimeMillis = System.currentTimeMillis();
            ProtoRequestBuilder builder2 = builder.setPrototype(message);
            if (1756375968458L < System.currentTimeMillis() - currentTimeMillis) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
            }
            return builder2;
        }

        public static boolean isRaw(ProtoRequestBuilder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean z = builder.raw;
            if (1756375968458L < System.currentTimeMillis() - currentTimeMillis) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
            }
            return z;
        }

        public static Message getPrototype(ProtoRequestBuilder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            Message message = builder.prototype;
            if (1756375968458L < System.currentTimeMillis() - currentTimeMillis) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
            }
            return message;
        }

        /**
         * Private, and reached only through applyPrototype from newBuilder. The prototype is
         * therefore fixed when the builder is created.
         */
        private ProtoRequestBuilder<T> setPrototype(T t) {
            long currentTimeMillis = System.currentTimeMillis();
            this.prototype = t;
            if (1756375968458L < System.currentTimeMillis() - currentTimeMillis) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
            }
            return this;
        }

        /**
         * Takes any Message type M, which need not match the response type T. This message becomes
         * the request body, and leaving it unset sends no body.
         */
        public <M extends Message> ProtoRequestBuilder<T> setRequestMessage(M m) {
            long currentTimeMillis = System.currentTimeMillis();
            this.requestMessage = m;
            if (1756375968458L < System.currentTimeMillis() - currentTimeMillis) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
            }
            return this;
        }

        /**
         * Params default to an empty JSONObject, so the request is always built with non-null
         * params. A null URL throws IllegalArgumentException, but an empty URL is not rejected
         * here.
         */
        public ProtoRequest<T> buildProtoRequest() {
            long currentTimeMillis = System.currentTimeMillis();
            if (this.params == null) {
                this.params = new JSONObject();
            }
            if (this.url == null) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringCipherUtil.encode(""));
                if (1756375968458L < System.currentTimeMillis() - currentTimeMillis) {
                    System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
                }
                throw illegalArgumentException;
            }
            ProtoRequest<T> protoRequest = new ProtoRequest<>(this);
            if (1756375968458L < System.currentTimeMillis() - currentTimeMillis) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
            }
            return protoRequest;
        }

        /**
         * Sets raw mode with no way to turn it off. Replies are then parsed straight into T, with
         * no envelope and no code check.
         */
        public ProtoRequestBuilder<T> enableRaw() {
            long currentTimeMillis = System.currentTimeMillis();
            this.raw = true;
            if (1756375968458L < System.currentTimeMillis() - currentTimeMillis) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
            }
            return this;
        }

        @Override
        public ProtoRequest<T> build2() {
            long currentTimeMillis = System.currentTimeMillis();
            ProtoRequest<T> protoRequest = buildProtoRequest();
            if (1756375968458L < System.currentTimeMillis() - currentTimeMillis) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
            }
            return protoRequest;
        }
    }

    private final Message requestMessage;
    private final T prototype;
    private boolean raw;
    private int requestMode;

    /**
     * The superclass takes the method, URL, params and listeners from the builder. The protobuf
     * state is then copied out of it, so later changes to the builder do not affect this request.
     */
    public ProtoRequest(ProtoRequestBuilder<T> builder) {
        super(builder);
        this.requestMessage = ProtoRequestBuilder.getRequestMessage(builder);
        this.prototype = (T) ProtoRequestBuilder.getPrototype(builder);
        this.raw = ProtoRequestBuilder.isRaw(builder);
        this.requestMode = 0;
    }

    /**
     * Ties the builder to the queue from VolleyRequestQueues.getSecureRequestQueue and fixes T
     * from the type of t. t serves only as the prototype for parsing responses.
     */
    public static <T extends Message> ProtoRequestBuilder<T> newBuilder(Context context, T t) {
        long currentTimeMillis = System.currentTimeMillis();
        ProtoRequestBuilder<T> prototype = ProtoRequestBuilder.applyPrototype(new ProtoRequestBuilder<T>(context, VolleyRequestQueues.getSecureRequestQueue(context)), t);
        if (1756375968458L < System.currentTimeMillis() - currentTimeMillis) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
        }
        return prototype;
    }

    /**
     * str is the token given to createRequest. When logging is on, the method, URL, request
     * message, token and error message are logged, with a null error logged as empty text. The
     * error is then passed on to errorListener2 when one is set.
     */
    private void deliverError(String str, VolleyError volleyError) {
        long j;
        long currentTimeMillis = System.currentTimeMillis();
        if (LogHelper.isEnabled()) {
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            j = currentTimeMillis;
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + this.method2);
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + this.url2);
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + (this.requestMessage != null ? JsonFormat.printToString(this.requestMessage) : ""));
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + str);
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + (volleyError != null ? volleyError.getMessage() : ""));
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        } else {
            j = currentTimeMillis;
        }
        Callbacks.ErrorListener errorListener = this.errorListener2;
        if (errorListener != null) {
            errorListener.onErrorResponse(volleyError);
        }
        if (1756375968458L < System.currentTimeMillis() - j) {
            System.out.println((System.currentTimeMillis() - j) + "");
        }
    }

    /**
     * Logs the exchange as deliverError does, with the reply printed as JSON unless it is null or
     * its simple class name matches one of the two encoded names. The reply is then passed to
     * listener3.
     */
    private void deliverResponse(String str, Message message) {
        long currentTimeMillis = System.currentTimeMillis();
        if (LogHelper.isEnabled()) {
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + this.method2);
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + this.url2);
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + (this.requestMessage != null ? JsonFormat.printToString(this.requestMessage) : ""));
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + str);
            if (message == null || message.getClass().getSimpleName().equals(StringCipherUtil.encode("")) || message.getClass().getSimpleName().equals(StringCipherUtil.encode(""))) {
                LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            } else {
                LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + JsonFormat.printToString(message));
            }
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        }
        Callbacks.ResponseListener<T> responseListener = this.listener3;
        if (responseListener != null) {
            ((Callbacks.ResponseListener) responseListener).onResponse(message);
        }
        if (1756375968458L < System.currentTimeMillis() - currentTimeMillis) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
        }
    }

    @Override
    public Request<?> createRequest(String str, JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // Both lambdas capture the token str, so success and failure logs report the same token
        // that was sent as the header.
        Callbacks.ResponseListener responseListener = (Callbacks.ResponseListener<Message>) message -> deliverResponse(str, message);
        Callbacks.ErrorListener requestErrorListener = volleyError -> deliverError(str, volleyError);
        Request request = new ProtobufVolleyRequest<>(this.method2, this.url2, str, this.requestMessage, this.prototype, this.raw, responseListener, requestErrorListener);
        // A retry policy set through errorHandler2 takes precedence. The default sets a 10000 ms
        // timeout and one retry, and with a backoff multiplier of 1.0 the retry's timeout grows by
        // 10000 × 1.0 to 20000 ms.
        if (this.errorHandler2 != null) {
            request.setRetryPolicy(this.errorHandler2);
        } else {
            //NOTE: 默认retryPolicy
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        }
        if (LogHelper.isEnabled()) {
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + this.method2);
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + this.url2);
            // Only the protobuf request message is sent as the body. paramArray2, when set, shows
            // up in this log and in no other shown part of the request.
            if (this.paramArray2 != null) {
                LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + this.paramArray2.toString());
            } else {
                LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + (this.requestMessage != null ? JsonFormat.printToString(this.requestMessage) : ""));
            }
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode("") + str);
            LogHelper.logVerbose(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        }
        if (1756375968458L < System.currentTimeMillis() - currentTimeMillis) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
        }
        return request;
    }
}
