// Stand-in for com.sigmob.sdk.base.BaseWebViewClient (the Sigmob SDK, which no registry serves): the SDK's web view client that knows its MRAID script address.
package com.sigmob.sdk.base;

import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {
    public static boolean isMraidUrl(String url) {
        return url != null && url.toLowerCase(java.util.Locale.ROOT).endsWith("mraid.js");
    }
}
