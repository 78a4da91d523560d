// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: a draw (full-screen feed) ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

public class TTDrawFeedAd extends TTFeedAd {
    private boolean canInterruptVideoPlay;
    private Activity downloadActivity;

    TTDrawFeedAd(Context context, String codeId) {
        super(context, codeId);
    }

    /** Whether a tap on the playing video pauses it. */
    public void setCanInterruptVideoPlay(boolean canInterrupt) {
        canInterruptVideoPlay = canInterrupt;
    }

    /** The activity an app download prompt opens over. */
    public void setActivityForDownloadApp(Activity activity) {
        downloadActivity = activity;
    }
}
