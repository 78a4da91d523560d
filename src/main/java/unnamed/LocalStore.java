package unnamed;

import android.os.SystemClock;

/**
 * The data the server asks the app to keep locally (ConsentResult.localData). A save may be held
 * off for a while (while the privacy dialog is up); the last data is written when the hold ends.
 */
public final class LocalStore {
    private static final String STORE = StringCipherUtil.encode("");
    private static final String KEY = StringCipherUtil.encode("");
    private static long holdUntil;
    private static String pending;

    private LocalStore() {
    }

    public static synchronized void save(String data) {
        long now = SystemClock.elapsedRealtime();
        if (now < holdUntil) {
            pending = data;
            return;
        }
        pending = null;
        write(data);
    }

    /** Holds saves off for the given time; what was saved meanwhile is written after it. */
    public static synchronized void delay(long millis) {
        holdUntil = SystemClock.elapsedRealtime() + millis;
        MainThreadPoster.postMainDelayed(LocalStore::flush, millis);
    }

    private static synchronized void flush() {
        if (pending != null && SystemClock.elapsedRealtime() >= holdUntil) {
            write(pending);
            pending = null;
        }
    }

    private static void write(String data) {
        if (data != null) {
            MmkvHelper.getStore(STORE).encode(KEY, data);
        }
    }
}
