package unnamed;

/**
 * When the app last went to the background, and how long after that a return to the foreground
 * counts as a new session (AppForegroundTracker reports a start then).
 */
public class SessionTimer {
    private static final long SESSION_TIMEOUT_MS = 30 * 1000L;

    private final PrefsStore2 store = new PrefsStore2(SdkFacade.getApp(), StringCipherUtil.encode(""));

    public long getLastPauseTime() {
        return store.getLong(StringCipherUtil.encode(""));
    }

    public void setLastPauseTime(long time) {
        store.putLong(StringCipherUtil.encode(""), time);
    }

    public long getSessionTimeout() {
        return SESSION_TIMEOUT_MS;
    }
}
