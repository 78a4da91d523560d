/*
 * Display operations for a prompt: message, title, dismissal and confirmation.
 */
package unnamed;

public interface PromptView extends BaseView {

    void showMessage(String message);

    void dismiss();

    void showTitle(String title);

    void onConfirm();
}
