// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: makes the loaders and the bidding tokens.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public class TTAdManager {
    private final Context context;

    TTAdManager(Context context) {
        this.context = context;
    }

    public TTAdNative createAdNative(Context ctx) {
        return new TTAdNative(ctx != null ? ctx : context);
    }

    /** A token for the placement's server bid; none without a code id. */
    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        if (slot == null || TextUtils.isEmpty(slot.codeId)) {
            return null;
        }
        return adType + ":" + slot.codeId + ":" + (express ? 1 : 0);
    }

    public String getPluginVersion() {
        return "0";
    }
}
