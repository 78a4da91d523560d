/*
 * What a sign-in form shows on behalf of its presenter: a message, and the errors for an
 * unaccepted privacy policy or a wrong password; dismiss closes the form.
 */
package unnamed;

public interface AuthObserver {

    void showMessage(String message);

    void showPrivacyError();

    default void showPasswordError() {
    }

    void dismiss();
}
