package com.yao.guang.pack.view.style;

import android.content.Context;
import android.view.ViewGroup;

import unnamed.NativeAdStyle10;

/**
 * Native ad template of style 29: the common template of style 10 (title, description, icon, banner image and button).
 */
public class NativeAdStyle29 extends NativeAdStyle10 {

    public NativeAdStyle29(Context context, ViewGroup container) {
        super(context, container);
    }
}
