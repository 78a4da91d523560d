/*
 * Subclass of the SDK web view whose only addition is the SdkWebViewMarker interface, with no
 * members of its own.
 */
package com.ju.lang.ad.web

import android.content.Context
import android.util.AttributeSet
import com.yao.guang.pack.activity.YGSdkWebView
import unnamed.SdkWebViewMarker

class TorreRixSdkWebView constructor(context: Context, attrs: AttributeSet) : YGSdkWebView(context, attrs),SdkWebViewMarker {
}
