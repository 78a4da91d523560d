package com.yao.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Tells the user which of the compliance items (privacy policy, permissions ...) are still not
 * agreed to; ConsentGate opens it once when the app keeps running without them.
 */
public class CheckStandardDialog {
    private final Activity activity;

    public CheckStandardDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String items) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(items)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
