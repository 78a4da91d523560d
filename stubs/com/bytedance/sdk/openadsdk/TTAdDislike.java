// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: the "not interested" menu of an express ad.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
