/*
 * The listener types of the SDK's sign-in dialogs: the links of the privacy check box (user
 * agreement, privacy policy) and the dialog's being dismissed or cancelled.
 */
package com.yao.guang.support.login.dialogs;

public final class BaseMinWidthDialog {

    private BaseMinWidthDialog() {
    }

    public interface ItemClickListener {
        default void onUserProtocolClicked() {
        }

        default void onPrivacyPolicyClicked() {
        }
    }

    public interface DialogListener extends ItemClickListener {
        void notifyDismissed();

        void notifyCancelled();
    }
}
