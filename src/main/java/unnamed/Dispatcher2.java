/*
 * Sends EventTracker4's direct events to the log server (ApiRequester): post sends the event as it
 * is, send sends it flagged (postDataWithFlag).
 */
package unnamed;

import org.json.JSONObject;

public class Dispatcher2 {

    private static volatile Dispatcher2 instance;
    private final ApiRequester requester;

    private Dispatcher2() {
        requester = new ApiRequester(SdkFacade.getApp());
    }

    public static Dispatcher2 getInstance() {
        if (instance == null) {
            synchronized (Dispatcher2.class) {
                if (instance == null) {
                    instance = new Dispatcher2();
                }
            }
        }
        return instance;
    }

    public void post(JSONObject data, Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        requester.postData(data, listener, errorListener);
    }

    public void send(JSONObject data, Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        requester.postDataWithFlag(data, listener, errorListener);
    }
}
