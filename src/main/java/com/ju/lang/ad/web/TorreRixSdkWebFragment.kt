/*
 * Extends the SDK web fragment to keep a reference to the layout's web view, looked up after the
 * base initView finishes.
 */
package com.ju.lang.ad.web

import com.ju.lang.ad.R
import com.yao.guang.pack.activity.YGSdkWebFragment
import com.yao.guang.pack.activity.YGSdkWebView

class TorreRixSdkWebFragment : YGSdkWebFragment() {

    var webView: YGSdkWebView? = null

    override fun initView() {
        super.initView()
        webView = findViewById(R.id.sign_fuli_webview) as YGSdkWebView?
    }

}
