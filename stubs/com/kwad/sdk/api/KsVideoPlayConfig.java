// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves: how a video ad plays.
package com.kwad.sdk.api;

public final class KsVideoPlayConfig {
    private boolean videoSoundEnable = true;

    public void setVideoSoundEnable(boolean enable) { videoSoundEnable = enable; }
    public boolean isVideoSoundEnable() { return videoSoundEnable; }

    public static final class Builder {
        public Builder showLandscape(boolean landscape) { return this; }
        public KsVideoPlayConfig build() { return new KsVideoPlayConfig(); }
    }
}
