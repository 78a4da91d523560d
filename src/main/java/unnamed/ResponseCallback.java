package unnamed;

/** The answer of the SDK's configuration request: passed on to the callback it wraps, when there is one. */
public class ResponseCallback {

    private final ResponseCallback wrapped;

    public ResponseCallback(ResponseCallback wrapped) {
        this.wrapped = wrapped;
    }

    public void onResponse(boolean success, String result) {
        if (wrapped != null) {
            wrapped.onResponse(success, result);
        }
    }
}
