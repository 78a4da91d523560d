package unnamed;

/**
 * A limit on how many ad requests run in a time window (RequestThrottler): a request is checked
 * before it starts, marked pending when it goes out and confirmed when it comes back.
 */
public interface ThrottleGate {

    /** 0 when the request may go out, else the code of the limit it hit. */
    int recordAndCheck(String key, String groupId, String token, boolean exempt, boolean retry);

    void markPending(String key, String groupId, String token);

    void confirm(String key, String groupId, String token, int index, String configJson);
}
