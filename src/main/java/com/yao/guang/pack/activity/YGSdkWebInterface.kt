package com.yao.guang.pack.activity

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.json.JSONObject
import unnamed.AdapterModule
import unnamed.JsBridge

/**
 * The object that the SDK's web pages reach from JavaScript. A page calls [call] with the name of one
 * of the bridge's JavaScript methods that take a JSONObject (JsBridge's and a subclass's) and
 * that object's JSON text.
 */
open class YGSdkWebInterface(
    protected val context: Context,
    protected val webView: WebView,
    protected val container: AdapterModule
) : JsBridge() {

    /** Runs the named method with the parsed parameters and gives its result as text: "" for none or an unknown name. */
    @JavascriptInterface
    fun call(method: String, params: String?): String {
        val target = javaClass.methods.firstOrNull {
            it.name == method && it.isAnnotationPresent(JavascriptInterface::class.java) &&
                it.parameterTypes.contentEquals(arrayOf(JSONObject::class.java))
        } ?: return ""
        val result = target.invoke(this, if (params.isNullOrBlank()) JSONObject() else JSONObject(params))
        return result?.toString() ?: ""
    }
}
