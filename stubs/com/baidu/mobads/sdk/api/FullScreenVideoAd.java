// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api, not served by any registry): a full-screen video that
// loads a placeholder for its ad place and plays it through on show (ScreenVideoAd).
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class FullScreenVideoAd extends ScreenVideoAd {

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        super(adPlaceId, listener);
    }

    public interface FullScreenVideoAdListener extends ScreenVideoAdListener {
    }
}
