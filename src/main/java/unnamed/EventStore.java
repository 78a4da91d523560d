/*
 * Where EventTracker3 hands its events: each event goes into the statistics cache
 * (StatCacheManager), which stores it and uploads it in batches; a link (trackDeepLink) is called
 * once.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.yao.guang.statistics.cache.StatCacheManager;

import org.json.JSONObject;

public class EventStore {

    private final Context context;

    public EventStore(Context context) {
        this.context = context;
    }

    public void recordEvent(String eventName, JSONObject eventData) {
        StatCacheManager.getInstance(context).put(eventName, eventData);
    }

    public void submitUrl(String url) {
        VolleyRequestQueues.getRequestQueue(context).add(new StringRequest(Request.Method.GET, url, response -> {
        }, error -> LogHelper.logWarn(null, StringCipherUtil.encode("") + error)));
    }
}
