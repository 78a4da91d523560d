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
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

/**
 * The requests of AdStrategyManager for the automatic strategies, to the ad server named by the
 * setting AdConfig2.getServerUrl (without it every request fails at once).
 */
public class StrategyLoader {
    private static final String PATH_STRATEGY = StringCipherUtil.encode("");
    private static final String PATH_STRATEGY_FILE = StringCipherUtil.encode("");
    private static final String PATH_STRATEGY_JSON = StringCipherUtil.encode("");

    private final Context context;
    private RequestQueue queue;

    public StrategyLoader(Context context) {
        this.context = context;
    }

    private synchronized RequestQueue queue() {
        if (queue == null) {
            queue = Volley.newRequestQueue((context != null ? context : SdkFacade.getApp()).getApplicationContext());
        }
        return queue;
    }

    private void get(String path, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        AdConfig2 config = SdkFacade.getConfig();
        String base = config != null ? config.getServerUrl() : null;
        if (TextUtils.isEmpty(base)) {
            errorListener.onErrorResponse(new VolleyError(StringCipherUtil.encode("")));
            return;
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, base + path, null, listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1f));
        request.setShouldCache(false);
        queue().add(request);
    }

    public void load(Response.Listener<AdAutoStrategyProto.AdAutoStrategyResponse> listener, Response.ErrorListener errorListener) {
        get(PATH_STRATEGY, json -> listener.onResponse(
                JSON.parseObject(json.toString(), AdAutoStrategyProto.AdAutoStrategyResponse.class)), errorListener);
    }

    public void loadFile(Response.Listener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> listener, Response.ErrorListener errorListener) {
        get(PATH_STRATEGY_FILE, json -> listener.onResponse(
                JSON.parseObject(json.toString(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.class)), errorListener);
    }

    public void loadRemote(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        get(PATH_STRATEGY_JSON, listener, errorListener);
    }
}
