/*
 * Sends JSON events to a remote endpoint and feeds each outcome back into a ReportScheduler that
 * belongs to this helper. Subclasses supply only the endpoint, through getUrl. handle posts one
 * object through a builder from buildRequest, and put, flush and reset pass straight to the
 * scheduler. A successful reply reaches the scheduler through updateConfig; a failed send hands
 * the original event to initConfig. The scheduler is created in the constructor with this helper
 * as its argument, so it exists before any other method can run.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Base class for helpers that queue JSON events in a {@link ReportScheduler} and
 * send them through requests built by {@link #buildRequest()}.
 */
public abstract class BaseRequestHelper extends ApiClient implements JsonHandler, EventSink {
    /**
     * Created once per helper and never replaced. The anonymous listeners below reach it through
     * getCache rather than through this field.
     */
    private final ReportScheduler cache;

    public BaseRequestHelper(Context context) {
        super(context);
        this.cache = new ReportScheduler(this);

    }


    /**
     * Static accessor that the anonymous listeners call with BaseRequestHelper.this. A null helper
     * throws NullPointerException.
     */
    public static ReportScheduler getCache(BaseRequestHelper helper) {
        long startTime = System.currentTimeMillis();

        ReportScheduler returnValue = helper.cache;

        long gbj = System.currentTimeMillis() - startTime;
        if (gbj > 1756375968333L) {
            System.out.println(gbj + "");
        }
        return returnValue;
    }

    /**
     * Posts one event to getUrl with a single retry. buildRequest has already attached a listener
     * that passes the reply to updateConfig. This method adds a second response listener that only
     * logs, and an error listener that returns the unsent object to the scheduler.
     */
    @Override
    public void handle(JSONObject object) {
        long startTime = System.currentTimeMillis();

        buildRequest()
                .setUrl(getUrl())
                .setParams(object)
                .setRetryCount(1)
                .setListener(new Callbacks.ResponseListener() {
                    @Override
                    public void onResponse(Object response) {
                        long startTime = System.currentTimeMillis();

                        // This call resolves to the listener's own handle method below, not the
                        // helper's. A reply is therefore logged and never posted again.
                        handle((JSONObject) response);


                        long gbj = System.currentTimeMillis() - startTime;
                        if (gbj > 1756375968333L) {
                            System.out.println(gbj + "");
                        }
                    }

                    public void handle(JSONObject object) {
                        long startTime = System.currentTimeMillis();

                        LogHelper.logDebug(StringCipherUtil.encode(""),
                                StringCipherUtil.encode(""));


                        long gbj = System.currentTimeMillis() - startTime;
                        if (gbj > 1756375968333L) {
                            System.out.println(gbj + "");
                        }
                    }

                })
                .setErrorListener(new Callbacks.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        long startTime = System.currentTimeMillis();

                        LogHelper.logDebug(StringCipherUtil.encode(""),
                                StringCipherUtil.encode("") + volleyError.getMessage());
                        // object is the event passed to the enclosing handle call, not any reply,
                        // so the payload that failed goes back to the scheduler through
                        // initConfig.
                        BaseRequestHelper.getCache(BaseRequestHelper.this).initConfig(object);


                        long gbj = System.currentTimeMillis() - startTime;
                        if (gbj > 1756375968333L) {
                            System.out.println(gbj + "");
                        }
                    }
                })
                .build2().sendAsync();


        long gbj = System.currentTimeMillis() - startTime;
        if (gbj > 1756375968333L) {
            System.out.println(gbj + "");
        }
    }

    /**
     * @return endpoint URL the events are sent to.
     */
    public abstract String getUrl();

    /**
     * Final, so subclasses can vary only the per-event address from getUrl, not this base value.
     */
    @Override
    public final String getBaseUrl() {
        long startTime = System.currentTimeMillis();

        String returnValue = StringCipherUtil.encode("");

        long gbj = System.currentTimeMillis() - startTime;
        if (gbj > 1756375968333L) {
            System.out.println(gbj + "");
        }
        return returnValue;
    }


    /**
     * Returns a new builder on each call, with caching and the non-ASCII escape setting turned on
     * and a listener that hands a JSON reply to the scheduler's updateConfig. The caller must
     * still set the URL and params and call build2 before sending, as handle does.
     */
    public final ApiRequest2.Builder buildRequest() {
        long startTime = System.currentTimeMillis();

        ApiRequest2.Builder returnValue = ApiRequest2.newBuilder(context)
                .setCacheEnabled()
                .setSkipNonAsciiEscape()
                .setListener2(new Callbacks.ResponseListener() {
                    @Override
                    public void onResponse(Object response) {
                        long startTime = System.currentTimeMillis();

                        // handle here is the listener's own method below. The reply is cast to
                        // JSONObject, so any other reply type throws ClassCastException.
                        handle((JSONObject) response);


                        long gbj = System.currentTimeMillis() - startTime;
                        if (gbj > 1756375968333L) {
                            System.out.println(gbj + "");
                        }
                    }

                    public void handle(JSONObject jsonObject) {
                        long startTime = System.currentTimeMillis();

                        BaseRequestHelper.getCache(BaseRequestHelper.this).updateConfig(jsonObject);


                        long gbj = System.currentTimeMillis() - startTime;
                        if (gbj > 1756375968333L) {
                            System.out.println(gbj + "");
                        }
                    }

                });

        long gbj = System.currentTimeMillis() - startTime;
        if (gbj > 1756375968333L) {
            System.out.println(gbj + "");
        }
        return returnValue;
    }


    /**
     * Delegates to the scheduler and does no work of its own; reset and put below do the same.
     */
    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();

        cache.flush();


        long gbj = System.currentTimeMillis() - startTime;
        if (gbj > 1756375968333L) {
            System.out.println(gbj + "");
        }
    }

    @Override
    public void reset() {
        long startTime = System.currentTimeMillis();

        cache.reset();


        long gbj = System.currentTimeMillis() - startTime;
        if (gbj > 1756375968333L) {
            System.out.println(gbj + "");
        }
    }

    /**
     * Final, so every event a caller puts goes to the scheduler; the name and event are passed on
     * unchanged.
     */
    @Override
    public final void put(String name, JSONObject event) {
        long startTime = System.currentTimeMillis();

        cache.put(name, event);


        long gbj = System.currentTimeMillis() - startTime;
        if (gbj > 1756375968333L) {
            System.out.println(gbj + "");
        }
    }

}
