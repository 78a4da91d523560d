// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: constants.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int VERTICAL = 1;

    private TTAdConstant() {
    }

    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
