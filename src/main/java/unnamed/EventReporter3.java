package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

/**
 * The user-settings request of ConfigSyncManager: the device info to the ad server named by the
 * setting AdConfig2.getServerUrl (without it the request fails at once).
 */
public class EventReporter3 {
    private static final String PATH_SYNC = StringCipherUtil.encode("");
    private static final String PATH_CONSENT = StringCipherUtil.encode("");

    private final Context context;

    public EventReporter3(Context context) {
        this.context = context;
    }

    /** Sends the request ({@code sync}: the settings sync, else the consent request). */
    public void requestWithCallback(boolean sync, Callbacks.ResponseListener listener, Callbacks.ErrorListener errorListener) {
        AdConfig2 config = SdkFacade.getConfig();
        String base = config != null ? config.getServerUrl() : null;
        if (TextUtils.isEmpty(base)) {
            errorListener.onErrorResponse(new VolleyError(StringCipherUtil.encode("")));
            return;
        }
        JSONObject body = DeviceInfoHelper.buildDeviceInfo(context);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, base + (sync ? PATH_SYNC : PATH_CONSENT),
                body, listener::onResponse, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1f));
        request.setShouldCache(false);
        Volley.newRequestQueue(context).add(request);
    }
}
