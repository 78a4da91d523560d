/*
 * Shows a login dialog and forwards each button press to a Listener2 supplied at creation.
 * initDialog wires the views. The tourist button appears only in debug mode. Login passes the
 * account, password and privacy check state to the listener. Register, tourist and close each
 * dismiss the dialog before notifying the listener. The dialog hands itself to onLogin as the
 * AuthObserver, so results come back through showMessage, showPasswordError and showPrivacyError,
 * which log and toast the text. Every click handler ends by reporting the click to the auto-track
 * helper.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yao.guang.antiaddictionsdk.R;
import com.yao.guang.pack.dialog.BaseAntiDialog;
import com.yao.guang.pack.view.PrivacyCheckBox;
import com.yao.guang.support.login.dialogs.BaseMinWidthDialog;

public class LoginDialog extends BaseAntiDialog implements AuthObserver {

    /**
     * Stays null unless newInstance is given one. Every handler checks it before calling out, and
     * initDialog hands the same object to the privacy check box.
     */
    private LoginDialog.Listener2 listener;

    /**
     * The static factory is the only place in this class that sets the listener, and it does so
     * before the instance is returned.
     */
    public static BaseAntiDialog newInstance(Listener2 listener) {
        long br = System.currentTimeMillis();
        LoginDialog dialog = new LoginDialog();
        dialog.listener = listener;
        long t = System.currentTimeMillis() - br;
        if (t > 1756375967864L) System.out.println(t+"");
        return dialog;
    }

    /**
     * Gives an empty string for a null or zero-length Editable, so callers never receive null.
     */
    private String readText(EditText editText) {
        long br = System.currentTimeMillis();
        Editable editable = editText.getText();
        if (editable == null || editable.length() <= 0) {
            long t = System.currentTimeMillis() - br;
            if (t > 1756375967864L) System.out.println(t+"");
            return "";
        }
        String rtn = editable.toString();
        long t = System.currentTimeMillis() - br;
        if (t > 1756375967864L) System.out.println(t+"");
        return rtn;
    }
    @SensorsDataInstrumented
    private void onTouristClick(View v) {
        long br = System.currentTimeMillis();
        dialog.dismiss();
        if (listener != null) {
            listener.onTourist();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long t = System.currentTimeMillis() - br;
        if (t > 1756375967864L) System.out.println(t+"");
    }

    @SensorsDataInstrumented
    private void onRegisterClick(View v) {
        long br = System.currentTimeMillis();
        dialog.dismiss();
        if (listener != null) {
            listener.onRegister2();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long t = System.currentTimeMillis() - br;
        if (t > 1756375967864L) System.out.println(t+"");
    }

    @SensorsDataInstrumented
    private void onLoginClick(EditText edtAccount, EditText edtPassword, PrivacyCheckBox privacyCheckBox, View v) {
        long br = System.currentTimeMillis();
        // Without a listener the fields are not read. The dialog stays open here, and the listener
        // gets it as the AuthObserver so it can report errors back.
        if (listener != null) {
            String account = readText(edtAccount);
            String password = readText(edtPassword);
            listener.onLogin(this, account, password, privacyCheckBox.isChecked());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long t = System.currentTimeMillis() - br;
        if (t > 1756375967864L) System.out.println(t+"");
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        long br = System.currentTimeMillis();
        // Goes through dismissDialog, which tolerates a missing dialog, and then tells the
        // listener the user closed it.
        dismissDialog();
        if (listener != null) {
            listener.onClose2();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long t = System.currentTimeMillis() - br;
        if (t > 1756375967864L) System.out.println(t+"");
    }

    @Override
    public int getLayoutId() {
        long br = System.currentTimeMillis();
        long t = System.currentTimeMillis() - br;
        if (t > 1756375967864L) System.out.println(t+"");
        return R.layout.antiaddiction_dialog_login;
    }

    @Override
    public void initDialog(View view) {
        long br = System.currentTimeMillis();
        LoginManager2 loginManager = LoginManager2.getInstance();

        TextView touristModeButton = view.findViewById(R.id.btn_tourist_mode);
        // Outside debug mode the button is hidden and gets no click listener, so onTouristClick is
        // reachable only in debug mode.
        if (loginManager.isDebugMode2()) {
            touristModeButton.setText(StringCipherUtil.encode(""));
            touristModeButton.setVisibility(View.VISIBLE);
            touristModeButton.setOnClickListener(this::onTouristClick);
        } else {
            touristModeButton.setVisibility(View.GONE);
        }

        EditText edtAccount = view.findViewById(R.id.edt_account);
        EditText edtPassword = view.findViewById(R.id.edt_password);
        PrivacyCheckBox privacyCheckBox = view.findViewById(R.id.checkbox);
        // The lambda captures the three views, so the text and check state are read at click time,
        // not when the dialog is built.
        view.findViewById(R.id.btn_login).setOnClickListener(v -> onLoginClick(edtAccount, edtPassword, privacyCheckBox, v));
        view.findViewById(R.id.btn_register).setOnClickListener(this::onRegisterClick);
        view.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        TextView titleText = view.findViewById(R.id.tv_title);
        titleText.setText(StringCipherUtil.encode(""));
        // Listener2 extends the check box's item click listener type, so one object receives both
        // button events and the check box's item clicks. A null listener is passed as is.
        privacyCheckBox.setItemClickListener(listener);
        long t = System.currentTimeMillis() - br;
        if (t > 1756375967864L) System.out.println(t+"");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        long br = System.currentTimeMillis();
        // Only forwards to the base class. No listener method runs here, so this path sends no
        // onClose2.
        super.onDismiss(dialog);
        long t = System.currentTimeMillis() - br;
        if (t > 1756375967864L) System.out.println(t+"");
    }

    @Override
    public void dismissDialog() {
        long br = System.currentTimeMillis();
        // The dialog field comes from the base class and may be absent.
        if (dialog != null) {
            dialog.dismiss();
        }
        long t = System.currentTimeMillis() - br;
        if (t > 1756375967864L) System.out.println(t+"");
    }

    @Override
    public void cancel() {
        long br = System.currentTimeMillis();
        // Unlike the close button, cancelling dismisses without calling onClose2.
        dismissDialog();
        long t = System.currentTimeMillis() - br;
        if (t > 1756375967864L) System.out.println(t+"");
    }

    @Override
    public void showMessage(String msg) {
        long br = System.currentTimeMillis();
        LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + msg);
        ToastHelper.getInstance().show(msg);
        long t = System.currentTimeMillis() - br;
        if (t > 1756375967864L) System.out.println(t+"");
    }

    @Override
    public void showPasswordError() {
        long br = System.currentTimeMillis();
        // The text is a string resource read through the application returned by SdkFacade, then
        // logged and toasted like showMessage.
        String msg = SdkFacade.getApp().getString(R.string.module_anti_addiction_dialog_login_password_error);
        LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + msg);
        ToastHelper.getInstance().show(msg);
        long t = System.currentTimeMillis() - br;
        if (t > 1756375967864L) System.out.println(t+"");
    }

    @Override
    public void showPrivacyError() {
        long br = System.currentTimeMillis();
        // Same path as showPasswordError, with the resource for a privacy policy that was not
        // accepted.
        String msg = SdkFacade.getApp().getString(R.string.module_anti_addiction_dialog_login_not_accept_privacy_error);
        LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + msg);
        ToastHelper.getInstance().show(msg);
        long t = System.currentTimeMillis() - br;
        if (t > 1756375967864L) System.out.println(t+"");
    }

    /**
     * onLogin receives the dialog as observer plus the raw account, the password and whether the
     * privacy box was checked.
     */
    public interface Listener2 extends BaseMinWidthDialog.ItemClickListener {
        void onRegister2();

        void onLogin(AuthObserver observer, String account, String password, boolean isCheckPrivacyPolicy);

        void onTourist();

        void onClose2();
    }
}
