/*
 * Builds analytics events as JSON and hands them to Analytics.getInstance().report under a key
 * chosen by an integer event kind from 0 to 6. Each public report method fixes a kind and calls
 * either postEvent, which passes no extra map, or buildAndDispatch directly with an extra map.
 * buildAndDispatch fills in position, action, name, type, caller parameters, the user's current
 * city and location status, then dispatch picks the key and lifts one nested object to the top
 * level. One lazily created instance holds the application context and the RequestService that
 * sendRequest uses.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yao.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter2 {

    /**
     * Volatile so that the double-checked lock in getInstance lets other threads see a fully
     * constructed object.
     */
    private static volatile EventReporter2 instance;
    private RequestService apiClient;
    private Context appContext;

    /**
     * Keeps the application context rather than the one passed in, so an Activity handed to the
     * first call is not held for the life of the singleton.
     */
    private EventReporter2(Context context) {
        this.appContext = context.getApplicationContext();
        this.apiClient = new RequestService(context.getApplicationContext());
    }

    /**
     * The first null test skips locking once the instance exists, and the second test inside the
     * lock stops two threads that both saw null from each building one. Only the first caller's
     * context is used; contexts passed later are ignored.
     */
    public static EventReporter2 getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (EventReporter2.class) {
                    if (instance == null) {
                        instance = new EventReporter2(context);
                    }
                }
            }
            return instance;
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1756375968348L) System.out.println(duration + "");
        }
    }

    /**
     * Passes a null extra map, so buildAndDispatch starts the location map from a fresh HashMap.
     */
    private void postEvent(String category, String action, String name, int type, int paramType, WrappedString wrappedString, Map<String, Object> map) {
        long startTime = System.currentTimeMillis();
        buildAndDispatch(category, action, name, type, paramType, wrappedString, map, null);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375968348L) System.out.println(duration + "");
    }

    /**
     * Kinds 0 to 6 each select a key; any other paramType keeps eventKey at its empty initial
     * value, so the isEmpty check below returns without reporting.
     */
    private void dispatch(@NonNull JSONObject jsonObject, int paramType) {
        long startTime = System.currentTimeMillis();
        String eventKey = "";
        switch (paramType) {
            case 0:
                eventKey = StringCipherUtil.decode("");
                break;
            case 1:
                eventKey = StringCipherUtil.decode("");
                break;
            case 2:
                eventKey = StringCipherUtil.decode("");
                break;
            case 3:
                eventKey = StringCipherUtil.decode("");
                break;
            case 4:
                eventKey = StringCipherUtil.decode("");
                break;
            case 5:
                eventKey = StringCipherUtil.decode("");
                break;
            case 6:
                eventKey = StringCipherUtil.decode("");
                break;
        }

        // Both an unknown kind and a key that decodes to empty end here, and nothing is sent.
        if (TextUtils.isEmpty(eventKey)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1756375968348L) System.out.println(duration + "");
            return;
        }

        // Moves the entries of the nested object up to the top level
        JSONObject metaObj = jsonObject.optJSONObject(StringCipherUtil.decode(""));
        // The nested object is removed before its entries are copied, so a nested key that matches
        // the container's own key survives. Nested entries overwrite top-level fields with the
        // same key. If a put fails partway, the entries copied so far stay and the event is still
        // reported.
        if (metaObj != null) {
            jsonObject.remove(StringCipherUtil.decode(""));
            try {
                Iterator keys = metaObj.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    Object value = metaObj.opt(key);
                    jsonObject.put(key, value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Analytics.getInstance().report(appContext, eventKey, jsonObject);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375968348L) System.out.println(duration + "");
    }

    /**
     * Any JSONException stops the remaining puts, but the partly built payload is still dispatched
     * after the try block.
     */
    private void buildAndDispatch(String category, String action, String name, int type, int paramType, WrappedString wrappedString, Map<String, Object> map, Map<String, Object> city) {
        long startTime = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        // Only a numeric category becomes the position: "7" gives 7, while null, "home" or "12a"
        // throw inside parseInt and leave -1.
        int position = -1;
        try {
            position = Integer.parseInt(category);
        } catch (Exception exp) {
        }

        try {
            payload.put(StringCipherUtil.decode(""), position);
            payload.put(StringCipherUtil.decode(""), action);
            payload.put(StringCipherUtil.decode(""), paramType);
            payload.put(StringCipherUtil.decode(""), name);
            // A type of zero or below is sent as an empty string; type 3 is sent as "3".
            payload.put(StringCipherUtil.decode(""), type > 0 ? String.valueOf(type) : "");

            String defType = TextUtils.equals(action, StringCipherUtil.decode("")) ? "" : "";
            payload.put(StringCipherUtil.decode(""), StringCipherUtil.decode(defType));

            // Caller parameters are added after the fixed fields, so a parameter with the same key
            // replaces that field.
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    payload.put(entry.getKey(), entry.getValue());
                }
            }

            // A caller-supplied extra map is written into directly: the current city is put into
            // that same map before it is copied into a JSONObject.
            if (city == null) {
                city = new HashMap<>();
            }

            // currentCity stays null when there is no user info, and it is still put under its
            // key.
            UserInfo userInfo = ModuleRegistry.getInstance(UserService.class).getUserInfo();
            String currentCity = null;
            if (userInfo != null) {
                currentCity = userInfo.getCurrentCity();
            }

            city.put(StringCipherUtil.decode(""), currentCity);
            JSONObject localObj = new JSONObject(city);
            payload.put(StringCipherUtil.decode(""), localObj);

            // Permission status and location mode are added only when positive, so zero or
            // negative values leave their fields out.
            LocationHelper helper = ModuleRegistry.getInstance(LocationHelper.class);
            int locationStatus = helper.getPermissionStatus(appContext);
            if (locationStatus > 0) {
                payload.put(StringCipherUtil.decode(""), locationStatus);
            }

            int systemStatus = helper.getLocationMode(appContext);
            if (systemStatus > 0) {
                payload.put(StringCipherUtil.decode(""), systemStatus);
            }
        } catch (JSONException err) {
            err.printStackTrace();
        }

        // Runs whether or not a put above failed.
        dispatch(payload, paramType);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375968348L) System.out.println(duration + "");
    }

    /**
     * Kind 1, using the WrappedString's text as category, so it becomes the position only when
     * that text is numeric; wrappedString must not be null.
     */
    public void reportPage(WrappedString wrappedString, String action, String name, int type, Map<String,Object> params) {
        long startTime = System.currentTimeMillis();
        this.postEvent(wrappedString.getText(), action, name, type, 1, wrappedString, params);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375968348L) {
            System.out.println(duration + "");
        }

    }

    /**
     * Kind 2 with no WrappedString and no extra map.
     */
    public void reportCustom(String category, String action, String name, int type, Map<String,Object> params) {
        long startTime = System.currentTimeMillis();
        this.postEvent(category, action, name, type, 2, (WrappedString)null, params);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375968348L) {
            System.out.println(duration + "");
        }

    }

    /**
     * Kind 3 with no WrappedString and no extra map.
     */
    public void reportExposure(String category, String action, String name, int type, Map<String,Object> params) {
        long startTime = System.currentTimeMillis();
        this.postEvent(category, action, name, type, 3, (WrappedString)null, params);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375968348L) {
            System.out.println(duration + "");
        }

    }

    /**
     * Kind 6, and unlike the postEvent-based methods it passes extra, which receives the city
     * entry.
     */
    public void reportPageWithExtra(WrappedString wrappedString, String action, String name, int type, Map<String,Object> params, Map<String,Object> extra) {
        long startTime = System.currentTimeMillis();
        this.buildAndDispatch(wrappedString.getText(), action, name, type, 6, wrappedString, params, extra);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375968348L) {
            System.out.println(duration + "");
        }

    }

    /**
     * Kind 5 with a fixed action, so callers supply no action.
     */
    public void reportLogin(String category, String name, int type, Map<String,Object> params) {
        long startTime = System.currentTimeMillis();
        this.postEvent(category, StringCipherUtil.decode(""), name, type, 5, (WrappedString)null, params);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375968348L) {
            System.out.println(duration + "");
        }

    }

    /**
     * Same kind 1 as reportPage, but extra is passed through and gets the city entry written into
     * it.
     */
    public void reportEventWithExtra(WrappedString wrappedString, String action, String name, int type, Map<String,Object> params, Map<String,Object> extra) {
        long startTime = System.currentTimeMillis();
        this.buildAndDispatch(wrappedString.getText(), action, name, type, 1, wrappedString, params, extra);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375968348L) {
            System.out.println(duration + "");
        }

    }

    /**
     * Kind 4 with no WrappedString and no extra map.
     */
    public void reportClick(String category, String action, String name, int type, Map<String,Object> params) {
        long startTime = System.currentTimeMillis();
        this.postEvent(category, action, name, type, 4, (WrappedString)null, params);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375968348L) {
            System.out.println(duration + "");
        }

    }

    /**
     * Hands the fields to RequestService with two callbacks; the success callback ignores the
     * response and only logs a debug line, and the error callback logs a prefix followed by the
     * error's message.
     */
    public void sendRequest(int type, String category, String action, String label, String extra) {
        long startTime = System.currentTimeMillis();
        this.apiClient.sendRequest(type, category, action, label, extra, (response) -> {
            long callbackStart = System.currentTimeMillis();
            LogHelper.logDebug((String)null, StringCipherUtil.decode(""));
            long callbackDuration = System.currentTimeMillis() - callbackStart;
            if (callbackDuration > 1756375968348L) {
                System.out.println(callbackDuration + "");
            }

        }, (error) -> {
            long callbackStart = System.currentTimeMillis();
            LogHelper.logError((String)null, StringCipherUtil.decode("") + error.getMessage());
            long callbackDuration = System.currentTimeMillis() - callbackStart;
            if (callbackDuration > 1756375968348L) {
                System.out.println(callbackDuration + "");
            }

        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375968348L) {
            System.out.println(duration + "");
        }

    }

    /**
     * Kind 0 with no extra map; reportEnd uses the same kind but passes extra.
     */
    public void reportStart(WrappedString wrappedString, String action, String name, int type, Map<String,Object> params) {
        long startTime = System.currentTimeMillis();
        this.postEvent(wrappedString.getText(), action, name, type, 0, wrappedString, params);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375968348L) {
            System.out.println(duration + "");
        }

    }

    /**
     * Kind 0 like reportStart, but it calls buildAndDispatch directly so extra receives the city
     * entry.
     */
    public void reportEnd(WrappedString wrappedString, String action, String name, int type, Map<String,Object> params, Map<String,Object> extra) {
        long startTime = System.currentTimeMillis();
        this.buildAndDispatch(wrappedString.getText(), action, name, type, 0, wrappedString, params, extra);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375968348L) {
            System.out.println(duration + "");
        }

    }

}
