/*
 * Declares the contract for an application-level controller: flags for foreground, debug, logging,
 * active and recording state, an init step taking the Application, a Task4 listener slot, and
 * accessors for channel, device and session identifiers.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public interface AppController {
    void setAppForeground(boolean isForeground);
    void setDebug(boolean isDebug);
    void setLogEnabled(boolean enabled);
    void setListener(Task4 listener);
    void setCallback(LoginListener callback);
    boolean isInitialized();
    boolean isEnabled();
    boolean isDebugMode();
    void setActive(boolean isActive);
    void init(Application application);
    boolean isAllowed(LoginListener adListener9Param);
    Activity getCurrentActivity();
    String getChannel();
    String getDeviceId();
    Task4 getListener();
    String getSessionId();
    void setRecording(boolean isRecording);
    int getCount();

}
