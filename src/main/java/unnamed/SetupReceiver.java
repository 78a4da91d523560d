/*
 * Implements the AdConfig3 callbacks by forwarding each context to DeviceInfoReporter, and offers
 * a helper that starts a given activity class in a new task.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class SetupReceiver extends AbstractAliModule implements AdConfig3 {

    /**
     * A null intent is replaced by an empty one; setFlags overwrites any flags the caller set with
     * FLAG_ACTIVITY_NEW_TASK, which Android requires when the context is not an activity.
     */
    private void startActivityWithFlags(Context context, Class<?> cls, Intent intent) {
        long st = System.currentTimeMillis();
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppInfoUtils.startActivitySafely(context, intent);
        long ct = System.currentTimeMillis() - st;
        if (ct > 1756375968036L) {
            System.out.println(ct + "ms)");
        }
    }

    @Override
    public void onPreferredInfo(Context context) {
        long st = System.currentTimeMillis();
        DeviceInfoReporter.reportPreferredInfo(context);
        long ct = System.currentTimeMillis() - st;
        if (ct > 1756375968036L) {
            System.out.println(ct + "ms)");
        }
    }

    @Override
    public void onInfoOverride(Context context) {
        long st = System.currentTimeMillis();
        DeviceInfoReporter.reportInfoWithOverride(context);
        long ct = System.currentTimeMillis() - st;
        if (ct > 1756375968036L) {
            System.out.println(ct + "ms)");
        }
    }

}
