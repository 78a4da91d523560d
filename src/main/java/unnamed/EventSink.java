package unnamed;

import org.json.JSONObject;

/** Takes statistics events (ReportScheduler): report one, flush the cached ones, reload the cache. */
public interface EventSink {

    void flush();

    void reload();

    void report(String type, JSONObject jsonObject);
}
