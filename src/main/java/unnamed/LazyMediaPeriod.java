/*
 * Defers creating the real media period until a source is attached, so a player can hold and
 * prepare this wrapper before the inner period exists. setMediaSource must run once before
 * createPeriod. prepare may come before or after createPeriod, and whichever runs second starts
 * preparing the inner period with this wrapper as its callback. The prepare position is the
 * constructor value unless an override is set, and the first matching selectTracks call consumes
 * that override.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.io.IOException;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

public final class LazyMediaPeriod implements MediaPeriod, MediaPeriod.Callback {

    public interface PrepareListener {
        void onPrepared(MediaSource.MediaPeriodId mediaPeriodId);

        void onPrepareError(MediaSource.MediaPeriodId mediaPeriodId, IOException error);
    }

    @Nullable
    private MediaPeriod.Callback callback;
    @Nullable
    private PrepareListener prepareListener;
    public final MediaSource.MediaPeriodId periodId;
    private final Allocator allocator;
    /**
     * Null until createPeriod runs; methods using Util.castNonNull require it, while
     * continueLoading and isLoading just return false without it.
     */
    private MediaPeriod mediaPeriod;
    private MediaSource mediaSource;
    private final long preparePositionUs;
    /**
     * C.TIME_UNSET means no override; any other value replaces preparePositionUs when preparing
     * and in the first matching selectTracks call.
     */
    private long overridePreparePositionUs = C.TIME_UNSET;
    /**
     * Keeps the listener from hearing the same prepare failure twice, since maybeThrowPrepareError
     * may be called repeatedly.
     */
    private boolean prepareErrorReported;

    public LazyMediaPeriod(MediaSource.MediaPeriodId mediaPeriodId, Allocator allocator, long preparePositionUs) {
        this.periodId = mediaPeriodId;
        this.allocator = allocator;
        this.preparePositionUs = preparePositionUs;
    }

    public void createPeriod(MediaSource.MediaPeriodId mediaPeriodId) {
        long resolvePreparePositionUs = resolvePreparePositionUs(this.preparePositionUs);
        // checkNotNull fails if setMediaSource has not run. The inner period is prepared here only
        // when prepare has already stored a callback, so it is never prepared twice.
        this.mediaPeriod = Assertions.checkNotNull(this.mediaSource).createPeriod(mediaPeriodId, this.allocator, resolvePreparePositionUs);
        if (this.callback != null) {
            this.mediaPeriod.prepare(this, resolvePreparePositionUs);
        }
    }

    public void releasePeriod() {
        if (this.mediaPeriod != null) {
            Assertions.checkNotNull(this.mediaSource).releasePeriod(this.mediaPeriod);
        }
    }

    public void setMediaSource(MediaSource mediaSource) {
        // Allows one source per instance; a second call fails the state check.
        Assertions.checkState(this.mediaSource == null);
        this.mediaSource = mediaSource;
    }

    public void setPrepareListener(PrepareListener prepareListener) {
        this.prepareListener = prepareListener;
    }

    public void setOverridePreparePositionUs(long preparePositionUs) {
        this.overridePreparePositionUs = preparePositionUs;
    }

    public long getOverridePreparePositionUs() {
        return this.overridePreparePositionUs;
    }

    public long getPreparePositionUs() {
        return this.preparePositionUs;
    }

    private long resolvePreparePositionUs(long preparePositionUs) {
        long overridePreparePositionUs = this.overridePreparePositionUs;
        // Example: with preparePositionUs 0 and override 5000000, preparation starts at 5000000;
        // with the override at C.TIME_UNSET it starts at 0.
        return overridePreparePositionUs != C.TIME_UNSET ? overridePreparePositionUs : preparePositionUs;
    }

    @Override
    public void prepare(MediaPeriod.Callback callback, long positionUs) {
        // Stored first so that a later createPeriod sees it and starts preparation; the resolved
        // prepare position is used, not positionUs.
        this.callback = callback;
        MediaPeriod mediaPeriod = this.mediaPeriod;
        if (mediaPeriod != null) {
            mediaPeriod.prepare(this, resolvePreparePositionUs(this.preparePositionUs));
        }
    }

    @Override
    public void maybeThrowPrepareError() throws IOException {
        try {
            if (this.mediaPeriod != null) {
                this.mediaPeriod.maybeThrowPrepareError();
            } else {
                MediaSource mediaSource = this.mediaSource;
                if (mediaSource != null) {
                    mediaSource.maybeThrowSourceInfoRefreshError();
                }
            }
        } catch (IOException e) {
            // With a listener set, the error is reported once and swallowed, so later calls return
            // normally; without a listener it propagates to the caller.
            if (this.prepareListener != null) {
                if (!this.prepareErrorReported) {
                    this.prepareErrorReported = true;
                    this.prepareListener.onPrepareError(this.periodId, e);
                }
            } else {
                throw e;
            }
        }
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return Util.castNonNull(this.mediaPeriod).getTrackGroups();
    }

    @Override
    public long selectTracks(ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        // Only a call whose position equals the constructor prepare position is redirected, and
        // the override is then cleared. Example: prepare position 0, override 7000, selectTracks
        // at 0 uses 7000; a second call at 0 stays at 0.
        if (this.overridePreparePositionUs != C.TIME_UNSET && positionUs == this.preparePositionUs) {
            positionUs = this.overridePreparePositionUs;
            this.overridePreparePositionUs = C.TIME_UNSET;
        }
        return Util.castNonNull(this.mediaPeriod).selectTracks(selections, mayRetainStreamFlags, streams, streamResetFlags, positionUs);
    }

    @Override
    public void discardBuffer(long positionUs, boolean toKeyframe) {
        Util.castNonNull(this.mediaPeriod).discardBuffer(positionUs, toKeyframe);
    }

    @Override
    public long readDiscontinuity() {
        return Util.castNonNull(this.mediaPeriod).readDiscontinuity();
    }

    @Override
    public long getBufferedPositionUs() {
        return Util.castNonNull(this.mediaPeriod).getBufferedPositionUs();
    }

    @Override
    public long seekToUs(long positionUs) {
        return Util.castNonNull(this.mediaPeriod).seekToUs(positionUs);
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        return Util.castNonNull(this.mediaPeriod).getAdjustedSeekPositionUs(positionUs, seekParameters);
    }

    @Override
    public long getNextLoadPositionUs() {
        return Util.castNonNull(this.mediaPeriod).getNextLoadPositionUs();
    }

    @Override
    public boolean continueLoading(long positionUs) {
        // Returns false before the inner period exists instead of failing, so loading checks can
        // run before createPeriod.
        return this.mediaPeriod != null && this.mediaPeriod.continueLoading(positionUs);
    }

    @Override
    public boolean isLoading() {
        return this.mediaPeriod != null && this.mediaPeriod.isLoading();
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        Util.castNonNull(this.mediaPeriod).reevaluateBuffer(positionUs);
    }

    @Override
    public void onContinueLoadingRequested(MediaPeriod source) {
        // Passes this wrapper rather than the inner period, so the player only deals with the
        // wrapper.
        Util.castNonNull(this.callback).onContinueLoadingRequested(this);
    }

    @Override
    public void onPrepared(MediaPeriod mediaPeriod) {
        // The player callback is told first, then the listener with the period id; the callback is
        // non-null here because the inner period is only prepared after prepare has stored it.
        Util.castNonNull(this.callback).onPrepared(this);
        if (this.prepareListener != null) {
            this.prepareListener.onPrepared(this.periodId);
        }
    }
}
