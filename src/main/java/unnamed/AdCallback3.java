package unnamed;

/**
 * The answer of the launch gate (LaunchGateManager.requestAction): whether the app may not be used
 * (onResult), and the later steps of the gate's pages that a caller may follow.
 */
public interface AdCallback3 {

    void onResult(boolean isAppUnusable);

    default void onAgree() {
    }

    default void onDismissed() {
    }

    default void onCancel() {
    }
}
