/*
 * Base of the anti-addiction dialogs: show() opens an AlertDialog over the top activity with the
 * layout of getLayoutId, which initDialog sets up; the dialog cannot be cancelled from outside.
 */
package com.yao.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;

public abstract class BaseAntiDialog implements DialogInterface.OnDismissListener {

    protected AlertDialog dialog;

    public abstract int getLayoutId();

    public abstract void initDialog(View view);

    public void show() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        dialog = new AlertDialog.Builder(activity).setView(view).setCancelable(false).create();
        dialog.setOnDismissListener(this);
        initDialog(view);
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        dismissDialog();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void cancel() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }
}
