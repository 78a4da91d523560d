/*
 * The callback types that the request layer hands its results through. The two listeners are
 * Volley's (Response.Listener and Response.ErrorListener), so a request built here can be given
 * straight to a Volley queue; onError is the name most callers use to report a failure.
 * ResultCallback carries the outcome of a verify-code call: success flag, code, message, data.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class Callbacks {

    private Callbacks() {
    }

    public interface ResponseListener<T> extends Response.Listener<T> {
    }

    public interface ErrorListener extends Response.ErrorListener {
        default void onError(VolleyError error) {
            onErrorResponse(error);
        }
    }

    public interface ResultCallback {
        void onResult(boolean success, String code, String message, JSONObject data);
    }
}
