package unnamed;

import java.util.List;

/**
 * The listener an ad position worker reports to: it passes every event on to the listener of
 * the request and to the listeners added later.
 */
public class AdEventSink implements AdListener5 {
    private AdListener5 listener;
    private final List<AdListener5> listeners;

    public AdEventSink(AdListener5 listener, List<AdListener5> listeners) {
        this.listener = listener;
        this.listeners = listeners;
    }

    private interface Event {
        void send(AdListener5 target);
    }

    private void dispatch(Event event) {
        if (listener != null) {
            event.send(listener);
        }
        if (listeners != null) {
            for (AdListener5 other : listeners) {
                if (other != null && other != listener) {
                    event.send(other);
                }
            }
        }
    }

    @Override
    public void onAdLoaded() {
        dispatch(AdListener5::onAdLoaded);
    }

    @Override
    public void onAdFailed(String msg) {
        dispatch(target -> target.onAdFailed(msg));
    }

    @Override
    public void onLoadFailed(ValueItem error) {
        dispatch(target -> target.onLoadFailed(error));
    }

    @Override
    public void onAdShowed() {
        dispatch(AdListener5::onAdShowed);
    }

    @Override
    public void onAdError(ValueItem error) {
        dispatch(target -> target.onAdError(error));
    }

    @Override
    public void onAdClicked() {
        dispatch(AdListener5::onAdClicked);
    }

    @Override
    public void onAdClosed() {
        dispatch(AdListener5::onAdClosed);
    }

    /** Passes the events on to {@code target} from now on: a released worker gives null, and its listener hears no more. */
    public void onAdClosed(AdListener5 target) {
        listener = target;
    }

    @Override
    public void onAdDismissed() {
        dispatch(AdListener5::onAdDismissed);
    }

    @Override
    public void onRewardFinish() {
        dispatch(AdListener5::onRewardFinish);
    }

    @Override
    public void onSkippedVideo() {
        dispatch(AdListener5::onSkippedVideo);
    }

    @Override
    public void onVideoStart() {
        dispatch(AdListener5::onVideoStart);
    }

    @Override
    public void onVideoPause() {
        dispatch(AdListener5::onVideoPause);
    }

    @Override
    public void onVideoFinish() {
        dispatch(AdListener5::onVideoFinish);
    }

    @Override
    public void onAdInfoUpdated(AdInfo2 info) {
        dispatch(target -> target.onAdInfoUpdated(info));
    }
}
