/*
 * Shows a confirm/cancel dialog built from the antiaddiction_dialog_logout layout. Both buttons
 * dismiss it, but only confirm calls the LogoutListener given to newInstance. Each click is then
 * reported to SensorsDataAutoTrackHelper.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yao.guang.antiaddictionsdk.R;
import com.yao.guang.pack.dialog.BaseAntiDialog;

public class LogoutDialog extends BaseAntiDialog {

    private LogoutListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.antiaddiction_dialog_logout;
    }
    
    @Override
    public void initDialog(View view) {
        view.findViewById(R.id.btn_cancel).setOnClickListener(this::onCancelClick);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this::onConfirmClick);
    }

    public static BaseAntiDialog newInstance(LogoutListener listener) {
        LogoutDialog dialog = new LogoutDialog();
        // The listener is assigned after construction and may be null, which onConfirmClick checks
        // before calling it.
        dialog.listener = listener;
        return dialog;
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        // Dismissal comes before onLogout, so the listener runs while the dialog is already
        // closing.
        dialog.dismiss();
        if (listener != null) {
            listener.onLogout();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface LogoutListener {
        void onLogout();
    }

}
