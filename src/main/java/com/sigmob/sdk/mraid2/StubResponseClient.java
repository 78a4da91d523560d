/*
 * Intercepts WebView requests whose URL passes the base client's MRAID check and answers them with
 * a locally built response, while every other URL keeps the base client's handling.
 */
package com.sigmob.sdk.mraid2;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.ByteArrayInputStream;

import com.sigmob.sdk.base.BaseWebViewClient;

import unnamed.StringCipherUtil;

public class StubResponseClient extends BaseWebViewClient {

    private static final String mimeType = StringCipherUtil.encode("");
    private static final String encoding = StringCipherUtil.encode("");
    private static final String content = StringCipherUtil.encode("");

    private WebResourceResponse buildStubResponse() {
        // A new stream is made on each call because the WebView consumes it, so a shared stream
        // would return an empty body after the first request.
        ByteArrayInputStream stubData = new ByteArrayInputStream(content.getBytes());
        return new WebResourceResponse(StringCipherUtil.encode(""),
                StringCipherUtil.encode(""), stubData);
    }

    // Answers matching requests with a fixed local response instead of loading them
    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView view, final String url) {
        if (BaseWebViewClient.isMraidUrl(url)) {
            return buildStubResponse();
        }

        // Non-matching URLs fall through unchanged.
        return super.shouldInterceptRequest(view, url);
    }
}
