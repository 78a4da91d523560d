// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: a draw (full-screen feed) ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTDrawFeedAd extends TTFeedAd {
    TTDrawFeedAd(Context context, String codeId) {
        super(context, codeId);
    }
}
