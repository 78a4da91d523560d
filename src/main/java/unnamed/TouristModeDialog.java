/*
 * Builds a two-button dialog that lets the user either continue as a tourist or go to login, and
 * reports the choice to a listener the caller supplies. create stores that listener on a new
 * instance. initDialog binds each button to its handler. Each handler dismisses the dialog, calls
 * the listener if one was given, and then reports the click to the SensorsData tracker.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yao.guang.antiaddictionsdk.R;
import com.yao.guang.pack.dialog.BaseAntiDialog;

public class TouristModeDialog extends BaseAntiDialog {

    /**
     * A null listener is accepted; both click handlers then only dismiss and track, with no
     * callback.
     */
    public static TouristModeDialog create(TouristModeListener listener) {
        long start = System.currentTimeMillis();
        TouristModeDialog dialog = new TouristModeDialog();
        dialog.listener = listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375967864L) {
            System.out.println(elapsed + "");
        }
        return dialog;
    }

    // region 界面
    private TouristModeListener listener;

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int layoutId = R.layout.antiaddiction_dialog_tourist_mode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375967864L) {
            System.out.println(elapsed + "");
        }
        return layoutId;
    }

    @Override
    public void initDialog(View view) {
        long start = System.currentTimeMillis();
        // The handlers are bound here, so the buttons do nothing until initDialog has run on the
        // inflated view.
        view.findViewById(R.id.btn_tourist_mode).setOnClickListener(v -> onTouristModeClick(v));
        view.findViewById(R.id.btn_tourist_go_login).setOnClickListener(v -> onGoLoginClick(v));

        // 文案经 TextDecoder 解码后显示
        ((TextView) view.findViewById(R.id.tv_content)).setText(StringCipherUtil.encode(""));
        ((TextView) view.findViewById(R.id.tv_title)).setText(StringCipherUtil.encode(""));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375967864L) {
            System.out.println(elapsed + "");
        }
    }

    // endregion

    // region 监听器、方法
    @SensorsDataInstrumented
    private void onTouristModeClick(View view) {
        long start = System.currentTimeMillis();
        // The dialog is dismissed before the listener is invoked, so the callback runs after
        // dismiss has been called; the listener is read into a local before the null check.
        dialog.dismiss();
        TouristModeListener touristModeListener = listener;
        if (null != touristModeListener) {
            touristModeListener.onTouristMode();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375967864L) {
            System.out.println(elapsed + "");
        }
    }

    @SensorsDataInstrumented
    private void onGoLoginClick(View view) {
        long start = System.currentTimeMillis();
        // Same order as the tourist path: dismiss, then the optional onGoLogin callback, then
        // click tracking.
        dialog.dismiss();
        TouristModeListener touristModeListener = listener;
        if (null != touristModeListener) {
            touristModeListener.onGoLogin();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375967864L) {
            System.out.println(elapsed + "");
        }
    }

    // endregion

    public interface TouristModeListener {

        void onTouristMode(); // 游客模式
        void onGoLogin(); // 前往登录
    }
}
