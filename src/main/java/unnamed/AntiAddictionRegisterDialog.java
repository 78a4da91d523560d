/*
 * Shows a registration dialog that collects a name and an ID card number, checks them, and hands
 * valid input to a RegisterListener, reporting problems as toasts. create stores the listener,
 * initDialog wires the buttons of the inflated layout, and each click handler either dismisses the
 * dialog or validates before calling the matching listener method. Every click handler reports the
 * click to SensorsDataAutoTrackHelper on each of its return paths. The dialog passes itself to
 * onRegister as a PromptView, so the listener can call back into showMessage, onConfirm or
 * dismissDialog.
 */
package unnamed;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yao.guang.antiaddictionsdk.R;
import com.yao.guang.pack.dialog.BaseAntiDialog;
import com.yao.guang.pack.view.PrivacyCheckBox;
import com.yao.guang.support.login.dialogs.BaseMinWidthDialog;

import java.text.ParseException;

public class AntiAddictionRegisterDialog extends BaseAntiDialog implements PromptView, AuthObserver {

    /**
     * Set only through create and may be null; the click handlers check it before calling it.
     */
    private RegisterListener listener;

    /**
     * Static factory that stores the listener on the new dialog; with a null listener, register
     * clicks do nothing and close or tourist clicks only dismiss.
     */
    public static AntiAddictionRegisterDialog create(RegisterListener listener) {
        AntiAddictionRegisterDialog dialog = new AntiAddictionRegisterDialog();
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.antiaddiction_dialog_login_by_type_2;
    }

    @Override
    public void initDialog(View dialogView) {
        // The cast assumes getInstance returns a LoginManager2; any other type fails here with a
        // ClassCastException.
        LoginManager2 manager2 = (LoginManager2) LoginManager2.getInstance();
        TextView btnTourist = dialogView.findViewById(R.id.btn_tourist_mode);
        // The tourist button is offered only in the second debug mode; otherwise it is GONE, so it
        // takes no layout space.
        if (manager2.isDebugMode2()) {
            btnTourist.setText(StringCipherUtil.encode(""));
            btnTourist.setVisibility(View.VISIBLE);
            btnTourist.setOnClickListener(v -> {
                onTouristClick(v);
            });
        } else {
            btnTourist.setVisibility(View.GONE);
        }

        EditText edtName = dialogView.findViewById(R.id.edt_account);
        EditText edtCard = dialogView.findViewById(R.id.edt_card);
        PrivacyCheckBox cbPrivacy = dialogView.findViewById(R.id.checkbox);
        // The lambda captures the three views, so onRegisterClick reads their text and checkbox
        // state at click time, not at setup.
        dialogView.findViewById(R.id.btn_register).setOnClickListener(v -> {
            onRegisterClick(edtName, edtCard, cbPrivacy, v);
        });
        dialogView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            onCloseClick(v);
        });
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        tvTitle.setText(StringCipherUtil.encode(""));
        TextView tvTitleDesc = dialogView.findViewById(R.id.tv_title_desc);
        tvTitleDesc.setText(StringCipherUtil.encode(""));

        // The privacy checkbox forwards its item clicks to the same listener that receives the
        // register callbacks.
        cbPrivacy.setItemClickListener(listener);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        // Dismisses before notifying, so onClose runs with the dialog already closed.
        dismissDialog();
        if(listener != null) {
            listener.onClose();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onRegisterClick(EditText edtName, EditText edtCard, PrivacyCheckBox cbPrivacy, View v) {
        if (listener != null) {
            String name = getInputText(edtName);
            String card = getInputText(edtCard);
            if (!cbPrivacy.isChecked()) {
                showPrivacyError();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // If validateIdNumber throws a ParseException, error keeps this initial value and only
            // the stack trace is printed.
            String error = StringCipherUtil.encode("");
            try {
                error = CardNumberParser.validateIdNumber(card);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Empty fields take priority over a validator message, so an empty card shows the
            // generic register error from onConfirm. A non-empty validator result blocks
            // registration and is shown as a toast.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(card)) {
                onConfirm();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            } else if (!TextUtils.isEmpty(error)) {
                showMessage(error);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Reached only with accepted privacy, non-empty fields and an empty validator result;
            // passing this lets the listener report further errors or close the dialog.
            listener.onRegister(this, name, card);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onTouristClick(View v) {
        dialog.dismiss();
        if(listener != null) {
            listener.onTourist();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void showPrivacyError() {
        Resources resources = SdkFacade.getApp().getResources();
        String error = resources.getString(R.string.module_anti_addiction_dialog_login_not_accept_privacy_error);
        ToastHelper.getInstance().show(error);
    }

    @Override
    public void onConfirm() {
        Resources resources = SdkFacade.getApp().getResources();
        String error = resources.getString(R.string.module_anti_addiction_dialog_register_error_info);
        ToastHelper.getInstance().show(error);
    }

    @Override
    public void showTitle(String errorCode) {
        ToastHelper.getInstance().show(errorCode);
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.getInstance().show(message);
    }

    @Override
    public void showMessage2(String message) {
        ToastHelper.getInstance().show(message);
    }

    @Override
    public void showRegisterTip() {
        ToastHelper.getInstance().show(StringCipherUtil.encode(""));
    }

    @Override
    public void onCancel() {
        dismissDialog();
    }

    @Override
    public void dismiss() {
        // Intentionally empty
    }

    @Override
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Returns an empty string instead of null, so TextUtils.isEmpty and the ID validator always
     * get a non-null value.
     */
    private String getInputText(EditText input) {
        Editable editable = input.getText();
        if (editable != null && editable.length() > 0) {
            return editable.toString();
        }
        return "";
    }

    /**
     * Callbacks for the dialog's three outcomes; onRegister receives the dialog as a PromptView
     * for follow-up messages.
     */
    public interface RegisterListener extends BaseMinWidthDialog.DialogListener {

        void onRegister(PromptView promptView, String name, String card);

        void onTourist();

        void onClose();
    }
}
