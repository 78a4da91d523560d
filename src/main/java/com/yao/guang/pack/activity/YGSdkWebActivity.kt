package com.yao.guang.pack.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import unnamed.LoadMoreModule
import unnamed.SdkWebBridge
import unnamed.StringCipherUtil

/** The SDK's web page screen: a WebView on the url of its intent, with the web bridge (SdkWebBridge) for the page's JavaScript. */
class YGSdkWebActivity : AppCompatActivity(), LoadMoreModule {

    lateinit var webView: WebView
        private set

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(SdkWebBridge(this, webView, this), JS_NAME)
        setContentView(webView)
        val url = intent.getStringExtra(EXTRA_URL)
        if (!url.isNullOrBlank()) {
            webView.loadUrl(url)
        }
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        val EXTRA_URL: String = StringCipherUtil.encode("")
        val JS_NAME: String = StringCipherUtil.encode("")
    }
}
