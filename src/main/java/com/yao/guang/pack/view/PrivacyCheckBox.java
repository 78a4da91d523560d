/*
 * The "I have read and agree" check box of the sign-in dialogs. It keeps the listener of the
 * dialog it sits in, which handles the user-agreement and privacy-policy items.
 */
package com.yao.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.yao.guang.support.login.dialogs.BaseMinWidthDialog;

public class PrivacyCheckBox extends CheckBox {

    private BaseMinWidthDialog.ItemClickListener itemClickListener;

    public PrivacyCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemClickListener(BaseMinWidthDialog.ItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
