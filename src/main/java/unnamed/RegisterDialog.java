/*
 * Shows a registration form with real-name, ID, account, password and confirm-password fields and
 * a privacy checkbox. The register button reads every field and passes the text to the
 * RegisterListener together with this dialog as its PromptView, so the listener checks the input
 * and reports back through showMessage, showRegisterSuccess, showPrivacyError or onConfirm. The
 * close button and the back key dismiss the dialog and call onCancel. The listener is set only
 * through newInstance and has to be in place before initDialog, which hands it to the checkbox.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yao.guang.antiaddictionsdk.R;
import com.yao.guang.pack.dialog.BaseAntiDialog;
import com.yao.guang.pack.view.PrivacyCheckBox;
import com.yao.guang.support.login.dialogs.BaseMinWidthDialog;

/**
 Dialog for registering an account with real-name verification.
 */
public class RegisterDialog extends BaseAntiDialog implements PromptView, DialogInterface.OnDismissListener {

    /**
     * Callbacks of the register dialog.
     * */
    public interface RegisterListener extends BaseMinWidthDialog.ItemClickListener {

        /**
         * handle register event
         * */
        void onRegister(PromptView dialog, String realName, String idNumber, String username, String password, String checkPassword, boolean isAgreePrivacy);

        /**
         * Called when the dialog is closed.
         * */
        void onCancel();
    }

    /**
     * Found in initDialog and null until it runs.
     */
    private EditText realNameInput;
    private EditText idInput;
    private EditText accountInput;
    private EditText passwordInput;
    private EditText confirmPasswordInput;
    private PrivacyCheckBox privacyCheckBox;

    /**
     * May be null; every callback checks it before use.
     */
    private RegisterListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.antiaddiction_dialog_register;
    }

    @Override
    public void initDialog(View view) {
        realNameInput = view.findViewById(R.id.edt_real_name);
        idInput = view.findViewById(R.id.edt_ID);
        accountInput = view.findViewById(R.id.edt_account);
        passwordInput = view.findViewById(R.id.edt_password);
        confirmPasswordInput = view.findViewById(R.id.edt_password_confirm);
        privacyCheckBox = view.findViewById(R.id.checkbox);

        view.findViewById(R.id.btn_register).setOnClickListener(this::onRegisterClicked);
        // Relies on the inherited dialog field already existing when initDialog is called.
        dialog.setOnKeyListener(this::onKey);
        view.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClicked);

        TextView tvAccount = view.findViewById(R.id.tv_account);
        tvAccount.setText(StringCipherUtil.encode(""));

        // Clicks on items in the privacy checkbox go to the same listener.
        privacyCheckBox.setItemClickListener(listener);
    }

    /**
     * Handles the register button.
     * */
    @SensorsDataInstrumented
    private void onRegisterClicked(View view) {
        // With no listener the click does nothing except the tracking call below.
        if (listener != null) {
            listener.onRegister(
                    this,
                    readText(realNameInput),
                    readText(idInput),
                    readText(accountInput),
                    readText(passwordInput),
                    readText(confirmPasswordInput),
                    privacyCheckBox.isChecked()
            );
        }
        // Tracks the click whether or not a listener handled it.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Returns the field's text, or an empty string.
     * */
    private String readText(EditText editText) {
        Editable text = editText.getText();
        // Null or empty text both give "", so the listener never receives null.
        if (text == null || text.length() <= 0) {
            return "";
        } else {
            return text.toString();
        }
    }

    /**
     * Back key closes the dialog and cancels.
     * */
    private boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Acts only when a listener is set; the key listener is removed first so a second back
        // event cannot dismiss or cancel twice, and returning false leaves the key unconsumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (listener != null) {
                this.dialog.setOnKeyListener(null);
                this.dialog.dismiss();
                listener.onCancel();
            }
        }
        return false;
    }

    public static BaseAntiDialog newInstance(final RegisterListener registerListener) {
        // The listener is set before the dialog is shown, so initDialog can pass it to the
        // checkbox.
        RegisterDialog dialog = new RegisterDialog();
        dialog.listener = registerListener;
        return dialog;
    }

    /**
     * Handles the close button.
     * */
    @SensorsDataInstrumented
    private void onCloseClicked(View view) {
        // Unlike the back key, the close button dismisses even when no listener is set.
        dialog.dismiss();
        if (listener != null) {
            listener.onCancel();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void dismissDialog() {
        // Reads the field once and checks for null, so this does nothing when no dialog was
        // created.
        AlertDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        // Both the message and the title go to the same toast helper.
        ToastHelper.getInstance().show(message);
    }

    @Override
    public void showRegisterSuccess() {
        // Uses the application context from SdkFacade rather than the dialog's view.
        Toast.makeText(SdkFacade.getApp(), R.string.module_anti_addiction_dialog_register_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTitle(String title) {
        ToastHelper.getInstance().show(title);
    }

    @Override
    public void showPrivacyError() {
        // Despite its name, appName holds the privacy-not-accepted error text.
        Resources resources = SdkFacade.getApp().getResources();
        String appName = resources.getString(R.string.module_anti_addiction_dialog_login_not_accept_privacy_error);
        ToastHelper.getInstance().show(appName);
    }

    @Override
    public void onConfirm() {
        // Shows the register error text.
        String appName = SdkFacade.getApp().getString(R.string.module_anti_addiction_dialog_register_error_info);
        ToastHelper.getInstance().show(appName);
    }

}
