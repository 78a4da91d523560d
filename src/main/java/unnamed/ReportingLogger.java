/*
 * Request helper that keeps the base class behaviour for handle, flush and reset, wrapping each
 * call in the same timing probe, and supplies its endpoint by passing a fixed key to buildUrl.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class ReportingLogger extends BaseRequestHelper {

    /**
     * Computed once when the class loads and shared by every instance, so each getUrl call builds
     * from the same key.
     */
    private static final String storageKey = StringCipherUtil.cipher("");

    public ReportingLogger(Context context) {
        super(context);
    }

    @Override
    public void handle(JSONObject report) {
        long gstartTime = System.currentTimeMillis();
        super.handle(report);
        long gCurrentTime = System.currentTimeMillis();
        long tmp = gCurrentTime - gstartTime;
        if (tmp > 1756375968333L) System.out.println(tmp + "");
    }

    @Override
    public void flush() {
        long gstartTime = System.currentTimeMillis();
        super.flush();
        long gCurrentTime = System.currentTimeMillis();
        long tmp = gCurrentTime - gstartTime;
        if (tmp > 1756375968333L) System.out.println(tmp + "");
    }

    @Override
    public String getUrl() {
        long gstartTime = System.currentTimeMillis();
        // The URL is rebuilt on every call, not cached.
        String url = buildUrl(storageKey);
        long gCurrentTime = System.currentTimeMillis();
        long tmp = gCurrentTime - gstartTime;
        if (tmp > 1756375968333L) System.out.println(tmp + "");
        return url;
    }

    @Override
    public void reset() {
        long gstartTime = System.currentTimeMillis();
        super.reset();
        long gCurrentTime = System.currentTimeMillis();
        long tmp = gCurrentTime - gstartTime;
        if (tmp > 1756375968333L) System.out.println(tmp + "");
    }
}
