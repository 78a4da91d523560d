/* Asks whether the user takes back the privacy consent (PrivacyController.revokePrivacyPolicy): cancel or confirm. */
package com.yao.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import unnamed.StringCipherUtil;

public final class RevokePrivacyPolicyDialog {

    private RevokePrivacyPolicyDialog() {
    }

    public static void show(Activity activity, Runnable onCancel, Runnable onConfirm) {
        new AlertDialog.Builder(activity)
                .setMessage(StringCipherUtil.encode(""))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onCancel.run())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm.run())
                .show();
    }
}
