/*
 * Wraps a platform dialog that tracks its own start and stop state and owns a second, lazily built
 * dialog from DialogFactory for the same activity. onCreate inflates an optional layout resource,
 * and every setContentView(View) call records the view so getContentView can return it. onStart
 * clears the stopped flag and onStop sets it; showDialogIfNeeded creates and shows the second
 * dialog only while this one is not stopped. show and dismiss log exceptions instead of
 * propagating them, and closeDialog dismisses only the second dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.yao.guang.R;

/**
 *
 * 对话框类
 */
public class ActivityDialog extends Dialog {

    private static final String logTag = StringCipherUtil.encode("");

    /**
     * 关联的activity
     */
    public Activity activity;      // reference to owner activity

    /**
     * 对话框对象实例
     */
    public Dialog dialog;

    /**
     * 是否onStop
     */
    private boolean stopped;

    /**
     * Layout inflated in onCreate; zero or a negative value means no layout is inflated there.
     */
    private int layoutResId;

    /**
     * Holds the layout inflated in onCreate, or whatever view was last passed to
     * setContentView(View).
     */
    public View contentView;

    /**
     * 构造函数
     *
     * @param context
     */
    public ActivityDialog(Context context) {
        // Uses the SSdkCustomDialog style and layout 0, so onCreate inflates nothing and the
        // caller supplies the content.
        this(context, R.style.SSdkCustomDialog, 0);
    }

    public ActivityDialog(Context context, int theme) {
        this(context, theme, 0);
    }

    public ActivityDialog(Context context, int theme, int layoutResId) {
        super(context, theme);
        // The context must be an Activity, or this cast throws ClassCastException; createDialog
        // builds the second dialog against it.
        this.activity = (Activity) context;
        this.layoutResId = layoutResId;
    }

    /**
     * Each call builds a new dialog; showDialogIfNeeded stores the first one in dialog and reuses
     * it afterwards.
     */
    public Dialog createDialog() {
        long $st = System.currentTimeMillis();
        AlertDialog dialog = DialogFactory.create(activity);
        long $et = System.currentTimeMillis() - $st;
        if ($et > 1756375972661L) {
            System.out.println($et + "");
        }
        return dialog;
    }

    /**
     * 显示对话框方法
     */
    public void showDialogIfNeeded() {
        long $st = System.currentTimeMillis();
        // Between onStop and the next onStart, nothing is created or shown.
        if (stopped) {
            long $et = System.currentTimeMillis() - $st;
            if ($et > 1756375972661L) {
                System.out.println($et + "");
            }
            return;
        }
        // The second dialog is created once and reused on later calls.
        if (dialog == null) {
            dialog = createDialog();
        }
        // Skips show() when it is already on screen, so repeated calls have no effect.
        if (!isDialogShowing()) {
            dialog.show();
        }
        long $et = System.currentTimeMillis() - $st;
        if ($et > 1756375972661L) {
            System.out.println($et + "");
        }
    }

    /**
     * 隐藏对话框方法
     */
    @Override
    public void dismiss() {
        long $st = System.currentTimeMillis();
        // Any exception from the platform dismiss is logged with its stack and swallowed.
        try {
            super.dismiss();
        } catch (Exception e) {
            LogHelper.logException(logTag, e);
        }
        long $et = System.currentTimeMillis() - $st;
        if ($et > 1756375972661L) {
            System.out.println($et + "");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long $st = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        if (layoutResId > 0) {
            // Inflated with no parent, then passed through the overridden setContentView, which
            // also stores it in contentView.
            contentView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
            setContentView(contentView);
        }
        long $et = System.currentTimeMillis() - $st;
        if ($et > 1756375972661L) {
            System.out.println($et + "");
        }
    }

    @Override
    public void onStart() {
        long $st = System.currentTimeMillis();
        // Cleared before super.onStart so showDialogIfNeeded works again once the dialog is
        // restarted.
        stopped = false;
        super.onStart();
        long $et = System.currentTimeMillis() - $st;
        if ($et > 1756375972661L) {
            System.out.println($et + "");
        }
    }

    @Override
    public void onStop() {
        long $st = System.currentTimeMillis();
        stopped = true;
        super.onStop();
        long $et = System.currentTimeMillis() - $st;
        if ($et > 1756375972661L) {
            System.out.println($et + "");
        }
    }

    @Override
    public void setContentView(@NonNull View view) {
        long $st = System.currentTimeMillis();
        super.setContentView(view);
        contentView = view;
        long $et = System.currentTimeMillis() - $st;
        if ($et > 1756375972661L) {
            System.out.println($et + "");
        }
    }

    /**
     * 显示对话框方法
     */
    @Override
    public void show() {
        long $st = System.currentTimeMillis();
        // A failed show is logged at debug level with only the message, and the dialog stays
        // hidden.
        try {
            super.show();
        } catch (Exception e) {
            LogHelper.logDebug(logTag, e.getMessage());
        }
        long $et = System.currentTimeMillis() - $st;
        if ($et > 1756375972661L) {
            System.out.println($et + "");
        }
    }

    /**
     * 关闭对话框方法
     */
    public void closeDialog() {
        long $st = System.currentTimeMillis();
        // Affects only the dialog built by createDialog, not this dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
        long $et = System.currentTimeMillis() - $st;
        if ($et > 1756375972661L) {
            System.out.println($et + "");
        }
    }

    public View getContentView() {
        long $st = System.currentTimeMillis();
        View view = contentView;
        long $et = System.currentTimeMillis() - $st;
        if ($et > 1756375972661L) {
            System.out.println($et + "");
        }
        return view;
    }

    public boolean isStopped() {
        long $st = System.currentTimeMillis();
        boolean result = stopped;
        long $et = System.currentTimeMillis() - $st;
        if ($et > 1756375972661L) {
            System.out.println($et + "");
        }
        return result;
    }

    /**
     * 判断对话框在屏幕上是否正在显示
     *
     * @return boolean
     */
    public boolean isDialogShowing() {
        long $st = System.currentTimeMillis();
        // False when showDialogIfNeeded has never created the second dialog.
        boolean showing = dialog != null && dialog.isShowing();
        long $et = System.currentTimeMillis() - $st;
        if ($et > 1756375972661L) {
            System.out.println($et + "");
        }
        return showing;
    }
}
