/*
 * Open subclass that adds nothing to YGSdkWebInterface and forwards its three constructor
 * arguments.
 */
package unnamed

import android.content.Context
import android.webkit.WebView

import com.yao.guang.pack.activity.YGSdkWebInterface

open class SdkWebBridge(context: Context, webView: WebView, container: LoadMoreModule) : YGSdkWebInterface(context, webView, container)
