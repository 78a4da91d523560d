package unnamed;

/**
 * Listener of a played ad's events: loaded, shown, exposed, clicked, rewarded, video complete or
 * skipped, dismissed, closed, failed.
 */
public interface AdListener6 {

    void onAdShown(Object response);

    void onAdRewarded();

    void onAdClicked();

    void onAdClosed();

    void onAdFailed(String errorMessage);

    void onAdLoaded();

    void onSkippedVideo();

    void onAdExposed();

    void onAdDismissed();

    void onAdError();

    void onAdVideoComplete();
}
