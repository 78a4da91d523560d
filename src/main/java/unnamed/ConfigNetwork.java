package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The HTTP requests of AdConfigLoader: a position's config, the preload plan, the high-eCPM pools
 * and the product-to-position id map. The server's address is the setting AdConfig2.getServerUrl
 * (there is no built-in address); without it every request fails at once.
 */
public class ConfigNetwork {
    private static final String PATH_POSITION = StringCipherUtil.encode("");
    private static final String PATH_PRELOAD = StringCipherUtil.encode("");
    private static final String PATH_HIGH_ECPM = StringCipherUtil.encode("");
    private static final String PATH_ID_MAP = StringCipherUtil.encode("");
    private static final String KEY_POSITION_ID = StringCipherUtil.encode("");
    private static final int TIMEOUT_MS = 10000;

    private final RequestQueue queue;

    public ConfigNetwork(Context context) {
        this.queue = Volley.newRequestQueue(context.getApplicationContext());
    }

    private static String serverUrl() {
        AdConfig2 config = SdkFacade.getConfig();
        return config != null ? config.getServerUrl() : null;
    }

    private void send(int method, String path, JSONObject body, Response.Listener<JSONObject> listener,
                      Response.ErrorListener errorListener) {
        String base = serverUrl();
        if (TextUtils.isEmpty(base)) {
            errorListener.onErrorResponse(new VolleyError(StringCipherUtil.encode("")));
            return;
        }
        JsonObjectRequest request = new JsonObjectRequest(method, base + path, body, listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, 1f));
        request.setShouldCache(false);
        queue.add(request);
    }

    /** Asks for the config of the position of the request. */
    public void requestPosition(AdRequestBuilder2 requestBuilder, Callbacks.ResponseListener<PositionConfigBean> listener,
                                Callbacks.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put(KEY_POSITION_ID, requestBuilder.getPositionId());
        } catch (JSONException ignored) {
        }
        send(Request.Method.POST, PATH_POSITION, body, response -> {
            PositionConfigBean bean;
            try {
                bean = JSON.parseObject(response.toString(), PositionConfigBean.class);
            } catch (Exception e) {
                errorListener.onErrorResponse(new com.android.volley.ParseError(e));
                return;
            }
            listener.onResponse(bean);
        }, errorListener);
    }

    public void fetchPreLoad(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        send(Request.Method.GET, PATH_PRELOAD, null, listener, errorListener);
    }

    public void fetchHighEcpm(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        send(Request.Method.GET, PATH_HIGH_ECPM, null, listener, errorListener);
    }

    public void fetchAdProdIdMappings(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        send(Request.Method.GET, PATH_ID_MAP, null, listener, errorListener);
    }
}
