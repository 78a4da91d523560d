/*
 * Defines an abstract anti-addiction module. Subclasses supply a key and an attach step, and the
 * base class supplies the start-up sequence, an on/off active flag and overridable hooks with
 * fixed defaults. initialize runs attach and then reports success to an optional listener on the
 * caller's thread. activate, deactivate and isActive share one volatile flag, so a change made on
 * one thread is seen by readers on others. getName and logStatus both go through getKey, so a
 * subclass's key is also its display name and its log prefix.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class AntiAddictionBase {

    public boolean enabled = true;

    /**
     * Starts false, so a new module reports inactive until activate is called. It is volatile
     * because it may be written and read from different threads without locking.
     */
    private volatile boolean active;

    /**
     * attach always runs before the listener is notified. The listener is optional, and it is
     * always told success with a null error. If attach throws, the exception propagates and the
     * listener is never called.
     */
    public void initialize(Context context, AdConfig2 adConfig, ResultListener listener) {
        long startTime = System.currentTimeMillis();
        attach(context, adConfig);
        if (listener != null) {
            listener.onResult(true, null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1756375972599L;if(elapsed > threshold){System.out.println(elapsed + "");}
    }

    /**
     * This is the subclass identifier: getName returns it unchanged and logStatus puts it at the
     * start of its warning.
     */
    public abstract String getKey();

    public abstract void attach(Context context, AdConfig2 adConfig);

    public String getName() {
        long startTime = System.currentTimeMillis();
        String superObject = getKey();
        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1756375972599L;if(elapsed > threshold){System.out.println(elapsed + "");}
        return superObject;
    }

    /**
     * The default priority is 0 unless a subclass overrides this.
     */
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1756375972599L;if(elapsed > threshold){System.out.println(elapsed + "");}
        return 0;
    }

    public void showText(String uicodetheme_msg) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1756375972599L;if(elapsed > threshold){System.out.println(elapsed + "");}
    }

    public void onActivityAttached(Activity act) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1756375972599L;if(elapsed > threshold){System.out.println(elapsed + "");}
    }

    public boolean needsUpdate(){
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1756375972599L;if(elapsed > threshold){System.out.println(elapsed + "");}
        return false;
    }

    /**
     * Returns null by default, so callers must handle a missing description.
     */
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1756375972599L;if(elapsed > threshold){System.out.println(elapsed + "");}
        return null;
    }

    public void deactivate() {
        long startTime = System.currentTimeMillis();
        this.active = false;
        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1756375972599L;if(elapsed > threshold){System.out.println(elapsed + "");}
    }

    public void activate() {
        long startTime = System.currentTimeMillis();
        this.active = true;
        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1756375972599L;if(elapsed > threshold){System.out.println(elapsed + "");}
    }

    public boolean isActive() {
        long startTime = System.currentTimeMillis();
        boolean superObject = this.active;
        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1756375972599L;if(elapsed > threshold){System.out.println(elapsed + "");}
        return superObject;
    }

    /**
     * Logs a warning with no tag, prefixed by this module's key.
     */
    public void logStatus(boolean available) {
        long startTime = System.currentTimeMillis();
        LogHelper.logWarn(null, this.getKey() + StringCipherUtil.encode(""));
        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1756375972599L;if(elapsed > threshold){System.out.println(elapsed + "");}
    }

    @Deprecated
    public boolean shouldShow(int hookType) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1756375972599L;if(elapsed > threshold){System.out.println(elapsed + "");}
        return false;
    }

    /**
     * The two defaults differ: isSupported answers true for every hook type, while shouldShow
     * answers false.
     */
    @Deprecated
    public boolean isSupported(int hookType) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1756375972599L;if(elapsed > threshold){System.out.println(elapsed + "");}
        return true;
    }

    /**
     * Callback used by initialize, which passes success true with a null errorMsg.
     */
    public interface ResultListener {

        void onResult(boolean success, String errorMsg);
    }
}
