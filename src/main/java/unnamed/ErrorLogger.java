package unnamed;

import android.util.Log;

/** Where the helpers put the errors they swallow (JsonMerger). */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(Throwable throwable) {
        Log.w(StringCipherUtil.encode(""), throwable);
    }
}
