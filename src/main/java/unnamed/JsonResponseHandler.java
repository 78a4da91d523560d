/*
 * Posts a string payload to a URL and turns the JSON reply into an instance of the subclass's type
 * argument. request tracks the call and wraps the parameters into a one-field JSON object,
 * encrypting them first when getEncryptor is non-null. It then sends that object with one retry.
 * On success, deliver runs the reply through decodeJson, which decrypts when getDecryptor is
 * non-null, and through fastjson, then reports through CallbackDispatcher.notifySuccess. On error,
 * notifyFailure gets the Volley message. The result type is found by reflection, so a subclass
 * must extend this class directly with a concrete type argument.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for requests whose JSON responses are converted to typed results, handling optional
 * encryption and error delivery.
 *
 * @param <T> response type delivered to the result callback
 */
public abstract class JsonResponseHandler<T> {

    /**
     * Returns null when decoding fails or no entity class is found. Otherwise fastjson maps the
     * decoded JSON text onto that class; for example, a subclass of JsonResponseHandler<User>
     * receives a User.
     */
    private T parseResponse(JSONObject object) {
        long startTime = System.currentTimeMillis();

        JSONObject jsonObject = decodeJson(object);
        Class<T> tClass = getEntityClass();
        T returnValue;
        if (jsonObject == null) {
            returnValue = null;
        } else {
            returnValue = tClass != null ? JSON.parseObject(jsonObject.toString(), getEntityClass()) : null;
        }

        long gbj = System.currentTimeMillis() - startTime;
        if (gbj > 1756375967864L) {
            System.out.println(gbj + "");
        }
        return returnValue;
    }

    public abstract Crypto getEncryptor();

    public abstract Crypto getDecryptor();

    /**
     * Reads the type argument from the direct superclass. A runtime class that extends the raw
     * type, or extends a subclass instead of this class, makes the ParameterizedType cast throw
     * uncaught. A type argument that is itself generic fails the Class cast, which is caught and
     * leaves null.
     */
    private Class<T> getEntityClass() {
        long startTime = System.currentTimeMillis();

        final Type type = getClass().getGenericSuperclass();
        Class<T> tClass = null;
        if (type != null) {
            final ParameterizedType pType = (ParameterizedType) type;
            Type[] types = pType.getActualTypeArguments();
            try {
                //noinspection unchecked
                tClass = (Class<T>) types[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long gbj = System.currentTimeMillis() - startTime;
        if (gbj > 1756375967864L) {
            System.out.println(gbj + "");
        }
        return tClass;
    }

    /**
     * Submits a JSON request, optionally encrypting payloads via {@link #getEncryptor}, and routes outcomes
     * to the provided {@link ResultCallback5}.
     */
    public void request(Context context, String url, String rawParams, ResultCallback5<T> callback) {
        long startTime = System.currentTimeMillis();

        // Tracks the parameters before wrapParams encrypts them.
        EventTracker2.track(StringCipherUtil.encode(""), StringCipherUtil.encode("") + rawParams);
        JSONObject jsonObject = wrapParams(rawParams);

        // Caching is on and there is one retry. A success goes to deliver; a failure is tracked
        // and reported only when callback is non-null.
        ApiRequest2.newBuilder(context)
                .setCacheEnabled()
                .setUrl(url)
                .setRetryCount(1)
                .setParams(jsonObject)
                .setListener(object -> deliver(callback, object))
                .setErrorListener(volleyError -> {
                    long startTime1 = System.currentTimeMillis();

                    EventTracker2.track(StringCipherUtil.encode(""), StringCipherUtil.encode("") + volleyError.getMessage());
                    if (callback != null) {
                        // Only the Volley message is reported; no parsed body reaches the callback
                        // on failure.
                        CallbackDispatcher.notifyFailure(callback, volleyError.getMessage());
                    }

                    long gbj = System.currentTimeMillis() - startTime1;
                    if (gbj > 1756375967864L) {
                        System.out.println(gbj + "");
                    }
                })
                .build2()
                .sendAsync();

        long gbj = System.currentTimeMillis() - startTime;
        if (gbj > 1756375967864L) {
            System.out.println(gbj + "");
        }
    }

    /**
     * getEncryptor is called twice, once to test for null and once to transform. The result,
     * encrypted or not, becomes the single value of a new JSON object under a fixed key.
     */
    private JSONObject wrapParams(String rawParams) {
        long startTime = System.currentTimeMillis();

        String params = rawParams;
        if (getEncryptor() != null) {
            params = getEncryptor().transform(params);
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringCipherUtil.encode(""), params);
        } catch (JSONException e) {

            // If the put fails, the empty object is still returned and sent as the request
            // parameters.
            e.printStackTrace();
        }

        long gbj = System.currentTimeMillis() - startTime;
        if (gbj > 1756375967864L) {
            System.out.println(gbj + "");
        }
        return jsonObject;
    }

    /**
     * Tracks the raw reply, then parses and notifies only when a callback exists. A null parse
     * result is still passed to notifySuccess rather than treated as a failure.
     */
    private void deliver(ResultCallback5<T> callback, JSONObject object) {
        long startTime = System.currentTimeMillis();

        EventTracker2.track(StringCipherUtil.encode(""), StringCipherUtil.encode("") + object);

        if (callback != null) {
            T response = parseResponse(object);
            EventTracker2.track(StringCipherUtil.encode(""), StringCipherUtil.encode("") + (response == null ? StringCipherUtil.encode("") : response));
            CallbackDispatcher.notifySuccess(callback, response);
        }

        long gbj = System.currentTimeMillis() - startTime;
        if (gbj > 1756375967864L) {
            System.out.println(gbj + "");
        }
    }

    /**
     * Decrypts the reply's whole text when getDecryptor is non-null and then parses it again. A
     * null reply, or text that is not valid JSON after decryption, yields null, which
     * parseResponse turns into a null result.
     */
    private JSONObject decodeJson(JSONObject response) {
        long startTime = System.currentTimeMillis();

        if (response == null) {
            long gbj = System.currentTimeMillis() - startTime;
            if (gbj > 1756375967864L) {
                System.out.println(gbj + "");
            }
            return null;
        }
        String json = response.toString();
        JSONObject returnValue;
        if (getDecryptor() != null) {
            json = getDecryptor().transform(json);
        }
        try {
            returnValue = new JSONObject(json);
        } catch (JSONException e) {

            e.printStackTrace();
            returnValue = null;
        }

        long gbj = System.currentTimeMillis() - startTime;
        if (gbj > 1756375967864L) {
            System.out.println(gbj + "");
        }
        return returnValue;
    }

}
