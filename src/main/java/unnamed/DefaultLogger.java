package unnamed;

import android.util.Log;

/** The logger LoggerFacade starts with: writes to the Android log under one tag. */
public class DefaultLogger implements Logger6 {
    private static final String TAG = StringCipherUtil.encode("");

    @Override
    public void debug(String message) {
        Log.d(TAG, message);
    }

    @Override
    public void debug(String message, Throwable throwable) {
        Log.d(TAG, message, throwable);
    }

    @Override
    public void info(String message) {
        Log.i(TAG, message);
    }

    @Override
    public void warn(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    @Override
    public void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
