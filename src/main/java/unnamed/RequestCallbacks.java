package unnamed;

import unnamed.Callbacks.ResultCallback;

/**
 * The verification-code module's calls (SettingsProxy implements them): the stored token, the wait before
 * another code may be sent, sending a code and checking it.
 */
public interface RequestCallbacks {

    String getToken();

    long getLastSyncTime();

    void fetchValue(String jsonString, ResultCallback callback);

    boolean isEnabled();

    void putValue(String phoneNumber, String code, ResultCallback callback);
}
