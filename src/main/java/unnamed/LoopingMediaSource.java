/*
 * Plays a child media source several times in a row by wrapping it in a MaskingMediaSource and
 * publishing a looped timeline built over the child's timeline. A finite loop count builds a
 * timeline made of loopCount back-to-back copies of the child. In that mode, createPeriod maps
 * each looped period id to the child's own id and records the pair in both directions, so
 * getMediaPeriodIdForChild can translate back and releasePeriod can clean up. Integer.MAX_VALUE
 * selects an endless mode instead: the child's timeline is kept as is, only window navigation
 * wraps around, and period ids pass through unchanged. prepareSourceInternal registers the wrapper
 * as the only child, and prepareChildSourceInternal republishes the looped timeline each time the
 * child timeline changes.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.source.MaskingMediaSource;
import com.google.android.exoplayer2.AbstractConcatenatedTimeline;
import com.google.android.exoplayer2.source.ShuffleOrder;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * Loops a {@link MediaSource} a specified number of times.
 */
@Deprecated
public final class LoopingMediaSource extends MediaSourceManager<Void> {
    private final MaskingMediaSource wrappedSource;
    /**
     * Integer.MAX_VALUE selects the endless mode; any other positive value selects the
     * concatenated mode in every method below.
     */
    private final int loopCount;
    /**
     * Filled only in finite mode by createPeriod: the key is the id handed to the child and the
     * value is the looping id the caller used.
     */
    private final Map<MediaPeriodId, MediaPeriodId> childMediaPeriodIdToLoopingMediaPeriodId;
    /**
     * Links each period created in finite mode to its child id, so releasePeriod can remove the
     * matching entry from the other map.
     */
    private final Map<MediaPeriod, MediaPeriodId> mediaPeriodToChildMediaPeriodId;

    /**
     * Integer.MAX_VALUE sends every branch below to the wrap-around timeline and pass-through ids.
     */
    public LoopingMediaSource(MediaSource childSource) {
        this(childSource, Integer.MAX_VALUE);
    }

    /**
     * Loops the provided source {@code loopCount} times.
     *
     * @param childSource The {@link MediaSource} to loop.
     * @param loopCount The number of times to loop; must be greater than zero.
     */
    public LoopingMediaSource(MediaSource childSource, int loopCount) {
        // Zero or negative counts fail here; a count of 1 yields a timeline with the same window
        // and period counts as the child.
        Assertions.checkArgument(loopCount > 0);
        // Every call to the child goes through this wrapper, and getMediaItem and
        // getInitialTimeline read from it.
        this.wrappedSource = new MaskingMediaSource(childSource, false);
        this.loopCount = loopCount;
        this.childMediaPeriodIdToLoopingMediaPeriodId = new HashMap<>();
        this.mediaPeriodToChildMediaPeriodId = new HashMap<>();
    }

    @Override
    public boolean isSingleWindow() {
        // Always reports more than one window, even when the looped timeline has only one.
        return false;
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        // The child releases the period first, then the mappings are dropped; in endless mode the
        // maps never hold the period, so remove returns null and nothing more happens.
        wrappedSource.releasePeriod(mediaPeriod);
        MediaPeriodId childMediaPeriodId = mediaPeriodToChildMediaPeriodId
                .remove(mediaPeriod);
        if (childMediaPeriodId != null) {
            childMediaPeriodIdToLoopingMediaPeriodId.remove(childMediaPeriodId);
        }
    }

    @Override
    @Nullable
    public MediaPeriodId getMediaPeriodIdForChild(
            Void id, MediaPeriodId mediaPeriodId) {
        // In finite mode the child id is turned back into the caller's id through the map filled
        // by createPeriod, giving null for an id not created here; in endless mode the ids are
        // shared, so the child id is returned as is.
        return loopCount != Integer.MAX_VALUE
                ? childMediaPeriodIdToLoopingMediaPeriodId.get(mediaPeriodId) : mediaPeriodId;
    }

    @Override
    public void prepareChildSourceInternal(Void id, MediaSource mediaSource, Timeline timeline) {
        // Runs with each new child timeline and rebuilds the looped view around it, so the
        // published timeline follows the child's updates.
        Timeline loopingTimeline = loopCount != Integer.MAX_VALUE
                ? new LoopingConcatenatedTimeline(timeline, loopCount) :
                new LoopingTimelineWrapper(timeline);
        refreshSourceInfo(loopingTimeline);
    }

    @Override
    public MediaItem getMediaItem() {
        return wrappedSource.getMediaItem();
    }

    @Nullable
    @Override
    public Timeline getInitialTimeline() {
        // Makes the same choice as prepareChildSourceInternal, but over the timeline the masking
        // wrapper holds at the time of the call.
        return loopCount != Integer.MAX_VALUE
                ? new LoopingConcatenatedTimeline(wrappedSource.getTimeline(), loopCount)
                : new LoopingTimelineWrapper(wrappedSource.getTimeline());
    }

    @Override
    public void prepareSourceInternal(@Nullable TransferListener mediaTransferListener) {
        super.prepareSourceInternal(mediaTransferListener);
        // The superclass is prepared first, then the wrapper is added as the only child under a
        // null id, matching the Void type parameter.
        prepareChildSource(null, wrappedSource);
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId mediaPeriodId,
                   Allocator allocator, long startPositionUs) {
        if (loopCount != Integer.MAX_VALUE) {
            // Reduces the concatenated uid to the child's own period uid, so a period in any copy
            // refers to the child period it repeats.
            Object childMediaPeriodUid =
                    AbstractConcatenatedTimeline.getChildPeriodUidFromConcatenatedUid(mediaPeriodId.periodUid);
            MediaPeriodId childMediaPeriodId =
                    mediaPeriodId.copyWithPeriodUid(childMediaPeriodUid);
            // This pair lets getMediaPeriodIdForChild return the caller's id for this child id.
            childMediaPeriodIdToLoopingMediaPeriodId.put(childMediaPeriodId, mediaPeriodId);
            MediaPeriod mediaPeriod = wrappedSource.createPeriod(childMediaPeriodId, allocator,
                    startPositionUs);
            // Stored so releasePeriod can find the child id and remove its entry.
            mediaPeriodToChildMediaPeriodId.put(mediaPeriod, childMediaPeriodId);
            return mediaPeriod;
        } else {
            // In endless mode the period ids already match the child's, so the id is passed
            // through unchanged.
            return wrappedSource.createPeriod(mediaPeriodId, allocator, startPositionUs);
        }
    }

    /**
     * Keeps the wrapped timeline's windows and periods and changes only navigation. When the
     * wrapped timeline returns -1 for next or previous, this returns the first or last window
     * instead; for example, with windows 0 to 2, the next window after 2 becomes 0.
     */
    public static final class LoopingTimelineWrapper extends ForwardingTimeline {
        public LoopingTimelineWrapper(Timeline timeline) {
            super(timeline);
        }

        @Override
        public int getNextWindowIndex(int windowIndex, int repeatMode,
                     boolean shuffleModeEnabled) {
            int superNextWindowIndex = timeline.getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
            return superNextWindowIndex == -1 ? getFirstWindowIndex(shuffleModeEnabled)
                    : superNextWindowIndex;
        }

        @Override
        public int getPreviousWindowIndex(int windowIndex, int repeatMode,
                     boolean shuffleModeEnabled) {
            int superPreviousWindowIndex = timeline.getPreviousWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
            return superPreviousWindowIndex == -1 ? getLastWindowIndex(shuffleModeEnabled)
                    : superPreviousWindowIndex;
        }
    }

    /**
     * Shows loopCount back-to-back copies of one child timeline. Copy i has child index i and
     * child uid Integer i, and its periods and windows start at i times the child's counts.
     */
    public static final class LoopingConcatenatedTimeline extends AbstractConcatenatedTimeline {
        private final int loopCount;
        private final Timeline childTimeline;
        private final int childPeriodCount;
        private final int childWindowCount;

        public LoopingConcatenatedTimeline(Timeline childTimeline, int loopCount) {
            // An unshuffled order over loopCount entries keeps the copies in sequence.
            super(
                    /* isAtomic= */ false,
                    new ShuffleOrder.UnshuffledShuffleOrder(loopCount));
            this.childTimeline = childTimeline;
            this.childPeriodCount = childTimeline.getPeriodCount();
            this.childWindowCount = childTimeline.getWindowCount();
            this.loopCount = loopCount;
            // Keeps the period products below from overflowing int: with 3 child periods, at most
            // 715827882 copies pass. An empty child skips the check because every product is 0.
            if (childPeriodCount > 0) {
                Assertions.checkArgument(
                        loopCount <= (Integer.MAX_VALUE / childPeriodCount),
                        "LoopingMediaSource contains too many periods");
            }
        }

        @Override
        public int getWindowCount() {
            // For example, 2 child windows looped 3 times gives 6 windows.
            return childWindowCount * loopCount;
        }

        @Override
        public int getPeriodCount() {
            return childPeriodCount * loopCount;
        }

        @Override
        public int getChildIndexByPeriodIndex(int periodIndex) {
            // Integer division finds the copy: with 4 periods per copy, period 9 lies in copy 2.
            return periodIndex / childPeriodCount;
        }

        @Override
        public int getChildIndexByWindowIndex(int windowIndex) {
            return windowIndex / childWindowCount;
        }

        @Override
        public int getChildIndexByChildUid(Object childUid) {
            // Only the Integer indices made by getChildUidByChildIndex are known; any other uid
            // gets -1.
            if (!(childUid instanceof Integer)) {
                return -1;
            }
            return (Integer) childUid;
        }

        @Override
        public Timeline getTimelineByChildIndex(int childIndex) {
            // Every copy returns the same child timeline object.
            return childTimeline;
        }

        @Override
        public int getFirstPeriodIndexByChildIndex(int childIndex) {
            // With 4 periods per copy, copy 2 starts at period 8.
            return childIndex * childPeriodCount;
        }

        @Override
        public int getFirstWindowIndexByChildIndex(int childIndex) {
            return childIndex * childWindowCount;
        }

        @Override
        public Object getChildUidByChildIndex(int childIndex) {
            // Autoboxed to the Integer that getChildIndexByChildUid expects.
            return childIndex;
        }
    }
}
