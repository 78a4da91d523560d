package unnamed;

import java.util.List;

/**
 * The user's settings as the server answers the consent and sync requests (ConfigSyncManager):
 * the answer code, the user's token, whether the user is active and at which level, whether
 * notifications are on, whether ads may be shown, the app state, the error codes that still count
 * as an answer, and the data the app keeps locally.
 */
public class ConsentResult {
    public int code;
    public String token;
    public boolean active;
    public int level;
    public boolean notifyEnabled;
    public Boolean adAllowed;
    public AppState appState;
    public List<String> allowedCodes;
    public String localData;

    /** The state the server keeps for the app (passed on to the user module). */
    public static class AppState {
        public int state;
    }

    /** Whether the server answered and the user may go on (ads not refused). */
    public boolean isAccepted() {
        return code == 200 && !Boolean.FALSE.equals(adAllowed);
    }
}
