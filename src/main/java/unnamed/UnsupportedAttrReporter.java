package unnamed;

import android.util.Log;
import android.view.View;

/** Tells the log of an attribute that a view can't take. */
public final class UnsupportedAttrReporter {
    private UnsupportedAttrReporter() {
    }

    public static void report(View view, String attrName) {
        Log.w(StringCipherUtil.encode(""), view.getClass().getName() + StringCipherUtil.encode("") + attrName);
    }
}
