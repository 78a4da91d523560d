/*
 * Where reporting helpers (BaseRequestHelper) take events: put queues one, flush sends what is
 * queued, reset reloads the queue from its store.
 */
package unnamed;

import org.json.JSONObject;

public interface EventSink {
    void put(String name, JSONObject event);

    void flush();

    void reset();
}
