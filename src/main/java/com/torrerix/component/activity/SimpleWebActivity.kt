/*
 * Loads a single URL, taken from an intent extra, into a WebView. The WebView has JavaScript, DOM
 * storage, database storage, zoom gestures and file and content access enabled, while file-URL
 * scripts are kept from reaching other origins. setupContent runs initView before
 * loadUrlFromIntent, so the settings and clients are in place for the first page load. Both
 * clients add no behaviour of their own and leave the platform defaults active.
 */
package com.torrerix.component.activity

import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.torrerix.component.databinding.ActivitySimpleWebBinding
import unnamed.StringCipherUtil

class SimpleWebActivity : BaseActivity<ActivitySimpleWebBinding>() {

    override fun inflateBinding(): ActivitySimpleWebBinding {
        return ActivitySimpleWebBinding.inflate(layoutInflater)
    }

    override fun setupContent() {
        initView()
        loadUrlFromIntent()

    }

    private fun loadUrlFromIntent() {
        // A missing extra becomes an empty string, and a blank URL loads nothing, so the WebView
        // stays empty.
        val url =  intent.getStringExtra(StringCipherUtil.encode("")) ?:""
        if (!url.isBlank()) {
            binding.webView.loadUrl(url)
        }
    }

    private fun initView() {
        val webSettings: WebSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true // 支持通过JS打开新窗口
        webSettings.domStorageEnabled = true // 启用DOM存储API
        webSettings.useWideViewPort = true // 支持 viewport meta 标签
        webSettings.loadWithOverviewMode = true // 适配屏幕宽度

        webSettings.setSupportZoom(true) // 支持缩放
        webSettings.builtInZoomControls = true // 启用内置缩放
        webSettings.displayZoomControls = false // 隐藏缩放控件
        webSettings.allowFileAccess = true // 允许访问文件
        webSettings.allowContentAccess = true // 允许访问内容 URI
        webSettings.loadsImagesAutomatically = true // 自动加载图片
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT // 默认缓存策略
        webSettings.setSupportMultipleWindows(false) // 禁用多窗口支持
        webSettings.databaseEnabled = true // 启用数据库存储
        webSettings.setGeolocationEnabled(true) // 允许地理位置访问
        webSettings.textZoom = 100 // 设置文本缩放比例
        webSettings.allowFileAccessFromFileURLs = false // 不允许 File URL 中的 JS 访问其他 File URL
        webSettings.allowUniversalAccessFromFileURLs = false // 不允许 File URL 中的 JS 访问任意来源
        // 设置WebViewClient，允许在WebView内部加载页面
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

            }

            override fun shouldOverrideUrlLoading(
                view: WebView, request: WebResourceRequest
            ): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        // This anonymous subclass overrides nothing, so every WebChromeClient callback keeps its
        // default behaviour.
        binding.webView.webChromeClient = object : WebChromeClient() {}

    }
}
