package unnamed;

/**
 * Listener of one ad's events, from loading to closing. Every event has an empty default, so an
 * implementation overrides only the events it handles.
 */
public interface AdListener5 {

    /** The ad has loaded and can be shown. */
    default void onAdLoaded() {
    }

    /** The ad failed to load. */
    default void onAdFailed(String msg) {
    }

    /** The ad failed to load, with the error code and message. */
    default void onLoadFailed(ValueItem error) {
    }

    /** The ad was shown (impression). */
    default void onAdShowed() {
    }

    /** The ad could not be shown, with the error code and message. */
    default void onAdError(ValueItem error) {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    /** The ad view was removed from the screen. */
    default void onAdDismissed() {
    }

    /** The reward of a reward video was granted. */
    default void onRewardFinish() {
    }

    /** The network verified the reward; the grant itself comes with onRewardFinish. */
    default void onRewarded() {
    }

    default void onSkippedVideo() {
    }

    default void onVideoStart() {
    }

    default void onVideoPause() {
    }

    default void onVideoFinish() {
    }
    /** A splash ad's countdown is about to end. */
    default void onAdTick() {
    }

    /** The information of the shown ad (price, source) changed. */
    default void onAdInfoUpdated(AdInfo2 info) {
    }
}
