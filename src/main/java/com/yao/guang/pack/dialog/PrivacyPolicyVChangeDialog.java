/* Tells the user that the privacy policy changed (PrivacyController.fetchPolicyConfig): the server's text of the change. */
package com.yao.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import unnamed.StringCipherUtil;

public final class PrivacyPolicyVChangeDialog {

    private PrivacyPolicyVChangeDialog() {
    }

    public static void show(Activity activity, String data) {
        new AlertDialog.Builder(activity)
                .setTitle(StringCipherUtil.encode(""))
                .setMessage(data)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
