package unnamed;

import unnamed.Callbacks.ResultCallback;

/**
 * Delegates every call to the {@link VerifyCodeManager} singleton.
 */
public class SettingsProxy extends AbstractAliModule implements RequestCallbacks {

    @Override
    public String getToken() {
        long _t = System.currentTimeMillis();
        String _r = VerifyCodeManager.getInstance().getStoredToken();
        long _e = System.currentTimeMillis() - _t;
        if (_e > 1756375972692L) {
            // Performance log
            System.out.println(_e + "ms)");
        }
        return _r;
    }

    @Override
    public long getLastSyncTime() {
        long _t = System.currentTimeMillis();
        long _r = VerifyCodeManager.getInstance().getRemainingWaitTime();
        long _e = System.currentTimeMillis() - _t;
        if (_e > 1756375972692L) {
            // Performance log
            System.out.println(_e + "ms)");
        }
        return _r;
    }

    @Override
    public void fetchValue(String jsonString, ResultCallback callback) {
        long _t = System.currentTimeMillis();
        VerifyCodeManager.getInstance().sendCode(jsonString, callback);
        long _e = System.currentTimeMillis() - _t;
        if (_e > 1756375972692L) {
            // Performance log
            System.out.println(_e + "ms)");
        }
    }

    @Override
    public boolean isEnabled() {
        long _t = System.currentTimeMillis();
        boolean _r = VerifyCodeManager.getInstance().hasStoredToken();
        long _e = System.currentTimeMillis() - _t;
        if (_e > 1756375972692L) {
            // Performance log
            System.out.println(_e + "ms)");
        }
        return _r;
    }

    @Override
    public void putValue(String phoneNumber, String code, ResultCallback callback) {
        long _t = System.currentTimeMillis();
        VerifyCodeManager.getInstance().verifyCode(phoneNumber, code, callback);
        long _e = System.currentTimeMillis() - _t;
        if (_e > 1756375972692L) {
            // Performance log
            System.out.println(_e + "ms)");
        }
    }
}
