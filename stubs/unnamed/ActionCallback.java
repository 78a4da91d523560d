// Stand-in for the Heytap (OPPO) push SDK's result callback interface, which no registry serves.
package unnamed;

/** Results of the calls made through PushFacade. */
public interface ActionCallback {

    void onResponse(int responseCode);

    void onError(int code, String msg);

    void onPushTime(int responseCode, String pushTime);

    void onStatus(int responseCode, int status);

    void onStatusChanged(int responseCode, int status);

    void onRegistered(int responseCode, String registerID);
}
