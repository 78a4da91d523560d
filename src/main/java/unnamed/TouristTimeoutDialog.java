/*
 * A two-button dialog built on BaseAntiDialog. getLayoutId supplies the layout, and initDialog
 * wires the exit and register buttons and fills in the title, content and exit text. The content
 * text is chosen by screen orientation. Either button dismisses the dialog first, then notifies
 * the optional listener, then reports the click to Sensors Data auto-tracking.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yao.guang.antiaddictionsdk.R;
import com.yao.guang.pack.dialog.BaseAntiDialog;

public class TouristTimeoutDialog extends BaseAntiDialog {

    /**
     * May be null, in which case both click handlers only dismiss and track.
     */
    private TouristDialogListener listener;

    /**
     * Sets the listener directly on the new instance rather than through arguments, so only this
     * object holds it.
     */
    public static TouristTimeoutDialog newInstance(TouristDialogListener listener) {
        long startTime = System.currentTimeMillis();
        TouristTimeoutDialog touristTimeoutDialog = new TouristTimeoutDialog();
        touristTimeoutDialog.listener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1756375967864L;if(elapsed > threshold){System.out.println(elapsed + "");}
        return touristTimeoutDialog;
    }

    @Override
    public int getLayoutId() {
    	long startTime = System.currentTimeMillis();
    	int superObject = R.layout.antiaddiction_dialog_tourist_timeout_mode;
    	long elapsed = System.currentTimeMillis() - startTime;
    	long threshold = 1756375967864L;if(elapsed > threshold){System.out.println(elapsed + "");}
        return superObject;
    }

    @Override
    public void initDialog(View view) {
        long startTime = System.currentTimeMillis();
        // Both clicks go to private handlers that share the same dismiss, notify and track
        // sequence.
        view.findViewById(R.id.btn_tourist_exit).setOnClickListener(v -> onExitClick(v));
        view.findViewById(R.id.btn_tourist_go_register).setOnClickListener(v -> onRegisterClick(v));
        // Landscape selects the first content text, and any other orientation selects the second.
        boolean uicodetheme_land = view.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        ((TextView) view.findViewById(R.id.tv_content)).setText(StringCipherUtil.encode(uicodetheme_land ? "" : ""));
        ((TextView) view.findViewById(R.id.btn_tourist_exit)).setText(StringCipherUtil.encode(""));
        ((TextView) view.findViewById(R.id.tv_title)).setText(StringCipherUtil.encode(""));
        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1756375967864L;if(elapsed > threshold){System.out.println(elapsed + "");}
    }

    @SensorsDataInstrumented
    private void onExitClick(View view) {
        long startTime = System.currentTimeMillis();
        dialog.dismiss();
        if (listener != null) {
            listener.onExitClicked();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1756375967864L;if(elapsed > threshold){System.out.println(elapsed + "");}
    }

    @SensorsDataInstrumented
    private void onRegisterClick(View view) {
        long startTime = System.currentTimeMillis();
        dialog.dismiss();
        if (listener != null) {
            listener.onRegisterClicked();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1756375967864L;if(elapsed > threshold){System.out.println(elapsed + "");}
    }

    /**
     * Exactly one of these methods is called per click, after the dialog is dismissed.
     */
    public interface TouristDialogListener {

        void onRegisterClicked();

        void onExitClicked();
    }
}
