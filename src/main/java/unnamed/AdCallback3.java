/*
 * The answer of the launch gate (LaunchGateManager.requestAction): the result, and the optional
 * steps around it (the user agreed, the waiting request was cancelled, the notice was dismissed).
 */
package unnamed;

public interface AdCallback3 {
    void onResult(boolean result);

    default void onAgree() {
    }

    default void onCancel() {
    }

    default void onDismissed() {
    }
}
