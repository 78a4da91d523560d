package com.yao.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Tells the user why a permission is needed after it was refused (PermissionHelper): confirm runs
 * the given action (PermissionHelper opens the app's settings there), cancel the other.
 */
public class PermissionTipDialog {
    private final Activity activity;

    public PermissionTipDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String title, String message, Runnable onConfirm, Runnable onCancel) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm.run())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onCancel.run())
                .show();
    }
}
