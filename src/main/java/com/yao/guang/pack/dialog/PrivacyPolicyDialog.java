/*
 * The privacy-policy dialog of the launch gate (PrivacyController): the policy text with an agree
 * and a disagree button; the choice runs the matching task.
 */
package com.yao.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import unnamed.StringCipherUtil;

public class PrivacyPolicyDialog {

    private final Activity activity;

    public PrivacyPolicyDialog(Activity activity) {
        this.activity = activity;
    }

    /** Shows the policy; onDisagree runs when the user refuses, onAgree when the user agrees. */
    public void ensurePrivacyConsent(Runnable onDisagree, Runnable onAgree) {
        new AlertDialog.Builder(activity)
                .setTitle(StringCipherUtil.encode(""))
                .setMessage(StringCipherUtil.encode(""))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onAgree.run())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onDisagree.run())
                .show();
    }
}
