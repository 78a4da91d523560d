// Stands in for the ad SDK's (com.yao.guang) web view: a plain WebView that the app's own web view extends.
package com.yao.guang.pack.activity

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

open class YGSdkWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs)
