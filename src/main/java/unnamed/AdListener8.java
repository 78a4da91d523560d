package unnamed;

/**
 * Passes every event of an ad on to the loader's listener and to a second listener (either may be
 * null); a loader subclasses it to act on one event before passing it on.
 */
public class AdListener8 implements AdListener5 {
    private final AdListener5 listener;
    private final AdListener5 extra;

    public AdListener8(AdListener5 listener, AdListener5 extra) {
        this.listener = listener;
        this.extra = extra;
    }

    @Override
    public void onAdLoaded() {
        if (listener != null) listener.onAdLoaded();
        if (extra != null) extra.onAdLoaded();
    }

    @Override
    public void onAdFailed(String msg) {
        if (listener != null) listener.onAdFailed(msg);
        if (extra != null) extra.onAdFailed(msg);
    }

    @Override
    public void onLoadFailed(ValueItem error) {
        if (listener != null) listener.onLoadFailed(error);
        if (extra != null) extra.onLoadFailed(error);
    }

    @Override
    public void onAdShowed() {
        if (listener != null) listener.onAdShowed();
        if (extra != null) extra.onAdShowed();
    }

    @Override
    public void onAdError(ValueItem error) {
        if (listener != null) listener.onAdError(error);
        if (extra != null) extra.onAdError(error);
    }

    @Override
    public void onAdClicked() {
        if (listener != null) listener.onAdClicked();
        if (extra != null) extra.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        if (listener != null) listener.onAdClosed();
        if (extra != null) extra.onAdClosed();
    }

    @Override
    public void onAdDismissed() {
        if (listener != null) listener.onAdDismissed();
        if (extra != null) extra.onAdDismissed();
    }

    @Override
    public void onRewardFinish() {
        if (listener != null) listener.onRewardFinish();
        if (extra != null) extra.onRewardFinish();
    }

    @Override
    public void onSkippedVideo() {
        if (listener != null) listener.onSkippedVideo();
        if (extra != null) extra.onSkippedVideo();
    }

    @Override
    public void onVideoStart() {
        if (listener != null) listener.onVideoStart();
        if (extra != null) extra.onVideoStart();
    }

    @Override
    public void onVideoPause() {
        if (listener != null) listener.onVideoPause();
        if (extra != null) extra.onVideoPause();
    }

    @Override
    public void onVideoFinish() {
        if (listener != null) listener.onVideoFinish();
        if (extra != null) extra.onVideoFinish();
    }

    @Override
    public void onAdInfoUpdated(AdInfo2 info) {
        if (listener != null) listener.onAdInfoUpdated(info);
        if (extra != null) extra.onAdInfoUpdated(info);
    }
}
