/*
 * Base for track selection: a subclass implements selectTracks to choose tracks per renderer and
 * onInfoChanged, while the base keeps the listener and bandwidth meter handed over by initialize.
 * initialize has to run before getBandwidthMeter is used, because the meter field stays null until
 * then; notifyListener lets a subclass ask its owner to redo the selection.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectorResult;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.util.Assertions;

/**
 * Selects the tracks to be consumed by each of the player's renderers.
 */
public abstract class TrackSelector {

    /** Listener notified through {@link #notifyListener()}. */
    public interface InvalidationListener {

        void onInvalidated();
    }

    @Nullable private InvalidationListener listener;
    @Nullable private BandwidthMeter bandwidthMeter;

    /** Returns the bandwidth meter. */
    public final BandwidthMeter getBandwidthMeter() {
        // The meter is null until initialize runs, and it goes through Assertions.checkNotNull
        // rather than being returned directly.
        return Assertions.checkNotNull(bandwidthMeter);
    }

    /** Calls {@link InvalidationListener#onInvalidated()} listener to invalidate selections. */
    public final void notifyListener() {
        // Before initialize there is no listener, so invalidation requests are dropped silently.
        if (listener != null) {
            listener.onInvalidated();
        }
    }

    /** Sets the listener and the bandwidth meter. */
    public final void initialize(InvalidationListener listener, BandwidthMeter bandwidthMeter) {
        // A later call replaces both values.
        this.listener = listener;
        this.bandwidthMeter = bandwidthMeter;
    }

    /**
     * Returns a track selection for the given renderers and track groups.
     *
     * @param rendererCapabilities The capabilities of each renderer.
     * @param trackGroups The available track groups.
     * @param mediaPeriodId The period for which tracks are being selected.
     * @param timeline The timeline holding that period.
     * @return A {@link TrackSelectorResult} describing the track selection.
     * @throws ExoPlaybackException If an error occurs selecting tracks.
     */
    public abstract TrackSelectorResult selectTracks(
            RendererCapabilities[] rendererCapabilities,
            TrackGroupArray trackGroups,
            MediaSource.MediaPeriodId mediaPeriodId,
            Timeline timeline)
            throws ExoPlaybackException;

    public abstract void onInfoChanged(@Nullable Object currentTracksInfo);
}
