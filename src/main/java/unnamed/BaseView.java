/*
 * The messages a register form can show besides PromptView's: the unaccepted-privacy error, and
 * optionally the register success, a second message line and the register tip, and cancelling.
 */
package unnamed;

public interface BaseView {

    void showPrivacyError();

    default void showRegisterSuccess() {
    }

    default void showMessage2(String message) {
    }

    default void showRegisterTip() {
    }

    default void onCancel() {
    }
}
