/*
 * Overrides track with a body that ignores the context, message and JSON object and only times
 * itself.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class TimingReporter extends ServiceLocator {
    @Override
    public void track(Context context, String msg, JSONObject object) {
        long br = System.currentTimeMillis();
        long t = System.currentTimeMillis() - br;
        if (t > 1756375968348L) System.out.println(t+"ms)");
    }
}
