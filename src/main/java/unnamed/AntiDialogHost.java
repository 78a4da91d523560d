/*
 * Declares the input, register, close and privacy-accepted callbacks of a host, plus access to its
 * BaseAntiDialog.
 */
package unnamed;

import com.yao.guang.pack.dialog.BaseAntiDialog;

public interface AntiDialogHost {

    void getInput();

    void onRegister();

    void onClose();

    void onPrivacyAccepted();

    BaseAntiDialog getDialog();
}
