/*
 * Implements the convenience half of the Player interface as final methods that reduce each call
 * to a few abstract primitives, such as getCurrentTimeline, getCurrentWindowIndex, seekTo,
 * setPlayWhenReady and the list-editing methods. Most queries fetch the current timeline, return a
 * fixed fallback when it is empty, and otherwise fill the shared window object for the current
 * index and read one field from it. Navigation goes from seekToNext and seekToPrevious through
 * hasNextMediaItem and hasPreviousMediaItem to getNextWindowIndex and getPreviousWindowIndex,
 * which ask the timeline using the repeat mode with single-item repeat treated as off. Single-item
 * and relative helpers wrap their argument into the list or absolute form and delegate.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;

import java.util.Collections;
import java.util.List;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.util.Util;

/** Abstract base {@link Player} which implements common implementation independent methods. */
public abstract class BasePlayer implements Player {

    /**
     * Scratch window reused by every getWindow call here; each lookup overwrites it, so its fields
     * hold only the most recently looked-up window.
     */
    public final Timeline.Window window;

    /** Creates a new instance. */
    public BasePlayer() {
        window = new Timeline.Window();
    }

    // Subclasses should not override these methods.

    @Override
    public final boolean isCurrentWindowLive() {
        Timeline timeline = getCurrentTimeline();
        // An empty timeline has no current window, so it reports false instead of looking one up.
        return !timeline.isEmpty()
                && timeline.getWindow(getCurrentWindowIndex(), window).isLive();
    }

    @Override
    public final void seekBack() {
        // Negates the increment so the shared clamping in seekToOffset handles both directions.
        seekToOffset(-getSeekBackIncrement());
    }

    @Override
    public final int getPreviousWindowIndex() {
        Timeline timeline = getCurrentTimeline();
        // -1 means no previous window, both for an empty timeline and when the timeline finds
        // none; hasPreviousMediaItem and seekToPreviousMediaItem test for it.
        return timeline.isEmpty()
                ? -1
                : timeline.getPreviousWindowIndex(getCurrentWindowIndex(), getRepeatModeForNavigation(),
                getShuffleModeEnabled());
    }

    @Override
    public final boolean isCommandAvailable(int command) {
        return getAvailableCommands().contains(command);
    }

    @Override
    public final long getContentDuration() {
        Timeline timeline = getCurrentTimeline();
        // With no window it returns the sentinel -9223372036854775807L, the same value tested for
        // in getBufferedPercentage and seekToOffset.
        return timeline.isEmpty()
                ? -9223372036854775807L
                : timeline.getWindow(getCurrentWindowIndex(), window).getDurationMs();
    }

    @Override
    @Nullable
    public final MediaItem getCurrentMediaItem() {
        Timeline timeline = getCurrentTimeline();
        return timeline.isEmpty()
                ? null
                : timeline.getWindow(getCurrentWindowIndex(), window).mediaItem;
    }

    @Override
    public final void clearMediaItems() {
        // Integer.MAX_VALUE as the end bound asks for removal of everything from index 0 onward.
        removeMediaItems(0, Integer.MAX_VALUE);
    }

    @Override
    public final int getBufferedPercentage() {
        long position = getBufferedPosition();
        long duration = getDuration();
        // Either sentinel gives 0 and a zero duration gives 100, which also avoids dividing by
        // zero; otherwise position 3000 and duration 12000 give 300000 / 12000 = 25, clamped to
        // 0..100.
        return position == -9223372036854775807L || duration == -9223372036854775807L
                ? 0
                : duration == 0
                ? 100
                : Util.constrainValue(((int) ((position * 100) / duration)), 0, 100);
    }

    @Nullable
    public final Object getCurrentTag() {
        Timeline timeline = getCurrentTimeline();
        return timeline.isEmpty()
                ? null
                : timeline.getWindow(getCurrentWindowIndex(), window).tag;
    }

    @Override
    public final void seekToDefaultPosition() {
        seekToDefaultPosition(getCurrentWindowIndex());
    }

    @Override
    public final void seekToDefaultPosition(int windowIndex) {
        // Passes the sentinel as position, leaving the implementation to pick the window's default
        // start.
        seekTo(windowIndex, -9223372036854775807L);
    }

    @Override
    @Deprecated
    public final boolean hasNext() {
        return hasNextMediaItem();
    }

    @Override
    @Deprecated
    public final boolean hasPrevious() {
        return hasPreviousMediaItem();
    }

    @Override
    public final boolean isPlaying() {
        // Ready state alone is not enough: playWhenReady must be set and no suppression reason may
        // apply.
        return getPlaybackState() == STATE_READY
                && getPlayWhenReady()
                && getPlaybackSuppressionReason() == PLAYBACK_SUPPRESSION_REASON_NONE;
    }

    @Override
    @Deprecated
    public final void next() {
        seekToNextMediaItem();
    }

    @Override
    public final void moveMediaItem(int currentIndex, int newIndex) {
        if (currentIndex != newIndex) {
            // Moves the one-item range [currentIndex, currentIndex + 1); equal indices are a
            // no-op.
            moveMediaItems(/* fromIndex= */ currentIndex, /* toIndex= */ currentIndex + 1, newIndex);
        }
    }

    @Override
    public final void seekForward() {
        seekToOffset(getSeekForwardIncrement());
    }

    @Override
    public final int getMediaItemCount() {
        return getCurrentTimeline().getWindowCount();
    }

    @Override
    public final boolean hasPreviousMediaItem() {
        return getPreviousWindowIndex() != -1;
    }

    @Override
    public final void addMediaItem(int index, MediaItem mediaItem) {
        addMediaItems(index, Collections.singletonList(mediaItem));
    }

    @Override
    public final void seekToNext() {
        Timeline timeline = getCurrentTimeline();
        // Nothing happens with no items or while an ad plays.
        if (timeline.isEmpty() || isPlayingAd()) {
            return;
        }
        if (hasNextMediaItem()) {
            seekToNextMediaItem();
        } else if (isCurrentWindowLive() && isCurrentWindowDynamic()) {
            seekToDefaultPosition();
        }
    }

    @Override
    public final void seekToPrevious() {
        Timeline timeline = getCurrentTimeline();
        if (timeline.isEmpty() || isPlayingAd()) {
            return;
        }
        boolean hasPreviousMediaItem = hasPreviousMediaItem();
        // A live window that cannot be seeked can only move to the previous item; without one the
        // call does nothing.
        if (isCurrentWindowLive() && !isCurrentWindowSeekable()) {
            if (hasPreviousMediaItem) {
                seekToPreviousMediaItem();
            }
        } else if (hasPreviousMediaItem && getCurrentPosition() <= getMaxSeekToPreviousPosition()) {
            // Only at or before getMaxSeekToPreviousPosition does it go back an item; with a limit
            // of 3000, position 2000 goes to the previous item while 8000 restarts the current one
            // at 0.
            seekToPreviousMediaItem();
        } else {
            seekTo(0);
        }
    }

    @Override
    public final void seekToNextMediaItem() {
        int nextWindowIndex = getNextWindowIndex();
        if (nextWindowIndex != -1) {
            seekToDefaultPosition(nextWindowIndex);
        }
    }

    @Override
    public final void setMediaItems(List<MediaItem> mediaItems) {
        setMediaItems(mediaItems, /* resetPosition= */ true);
    }

    @Override
    public final boolean isCurrentWindowSeekable() {
        Timeline timeline = getCurrentTimeline();
        return !timeline.isEmpty()
                && timeline.getWindow(getCurrentWindowIndex(), window).isSeekable;
    }

    @Override
    public final long getCurrentLiveOffset() {
        Timeline timeline = getCurrentTimeline();
        if (timeline.isEmpty()) {
            return -9223372036854775807L;
        }
        // The window's windowStartTimeMs is kept here; the sentinel in it means no offset
        // can be computed.
        long windowStartTimeMs = timeline.getWindow(getCurrentWindowIndex(), window)
                .windowStartTimeMs;
        if (windowStartTimeMs == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        // Reads the window filled just above: the current wall-clock time minus its start time
        // minus the content position.
        return window.getCurrentUnixTimeMs() - window.windowStartTimeMs - getContentPosition();
    }

    @Override
    public final void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public final void play() {
        setPlayWhenReady(true);
    }

    @Override
    @Deprecated
    public final void previous() {
        seekToPreviousMediaItem();
    }

    @Override
    public final void seekTo(long positionMs) {
        seekTo(getCurrentWindowIndex(), positionMs);
    }

    @Override
    public final void setPlaybackSpeed(float speed) {
        // Keeps the other playback parameters and replaces only the speed.
        setPlaybackParameters(getPlaybackParameters().withSpeed(speed));
    }

    @Override
    public final void stop() {
        // Stops without resetting.
        stop(/* reset= */ false);
    }

    /** Stops playback; with reset, also forgets the playlist and the position. */
    public abstract void stop(boolean reset);

    @Override
    public final void removeMediaItem(int index) {
        removeMediaItems(index, index + 1);
    }

    @Override
    public final void addMediaItem(MediaItem mediaItem) {
        addMediaItems(Collections.singletonList(mediaItem));
    }

    @Override
    public final boolean hasNextMediaItem() {
        return getNextWindowIndex() != -1;
    }

    @Override
    public final void setMediaItem(MediaItem mediaItem, boolean resetPosition) {
        setMediaItems(Collections.singletonList(mediaItem), resetPosition);
    }

    @Override
    public final void seekToPreviousMediaItem() {
        int previousWindowIndex = getPreviousWindowIndex();
        if (previousWindowIndex != -1) {
            seekToDefaultPosition(previousWindowIndex);
        }
    }

    @Override
    public final boolean isCurrentWindowDynamic() {
        Timeline timeline = getCurrentTimeline();
        return !timeline.isEmpty()
                && timeline.getWindow(getCurrentWindowIndex(), window).isDynamic;
    }

    @Override
    public final MediaItem getMediaItemAt(int index) {
        // Unlike the current-item getters this does no empty check, so index must be a valid
        // window index of the current timeline.
        return getCurrentTimeline().getWindow(index, window).mediaItem;
    }

    /**
     * Not final, so subclasses may override it. Starts from the permanent set and adds each
     * numbered command only when no ad plays, plus its own condition; the conditions for 6 and 8
     * repeat the cases in which seekToPrevious and seekToNext act.
     */
    public Commands buildAvailableCommands(Commands permanentAvailableCommands) {
        return new Commands.Builder()
                .addAll(permanentAvailableCommands)
                .addIf(3, !isPlayingAd())
                .addIf(4, isCurrentWindowSeekable() && !isPlayingAd())
                .addIf(5, hasPreviousMediaItem() && !isPlayingAd())
                .addIf(
                        6,
                        !getCurrentTimeline().isEmpty()
                                && (hasPreviousMediaItem() || !isCurrentWindowLive() || isCurrentWindowSeekable())
                                && !isPlayingAd())
                .addIf(7, hasNextMediaItem() && !isPlayingAd())
                .addIf(
                        8,
                        !getCurrentTimeline().isEmpty()
                                && (hasNextMediaItem() || (isCurrentWindowLive() && isCurrentWindowDynamic()))
                                && !isPlayingAd())
                .addIf(9, !isPlayingAd())
                .addIf(10, isCurrentWindowSeekable() && !isPlayingAd())
                .addIf(11, isCurrentWindowSeekable() && !isPlayingAd())
                .build();
    }

    @Override
    public final void setMediaItem(MediaItem mediaItem, long startPositionMs) {
        setMediaItems(
                Collections.singletonList(mediaItem), /* startWindowIndex= */ 0, startPositionMs);
    }

    @Override
    public final void setMediaItem(MediaItem mediaItem) {
        setMediaItems(Collections.singletonList(mediaItem));
    }

    @Override
    public final void addMediaItems(List<MediaItem> mediaItems) {
        // Integer.MAX_VALUE as insertion index asks for appending after the last item.
        addMediaItems(Integer.MAX_VALUE, mediaItems);
    }

    @Override
    public final int getNextWindowIndex() {
        Timeline timeline = getCurrentTimeline();
        return timeline.isEmpty()
                ? -1
                : timeline.getNextWindowIndex(getCurrentWindowIndex(), getRepeatModeForNavigation(),
                getShuffleModeEnabled());
    }

    private int getRepeatModeForNavigation() {
        @RepeatMode int repeatMode = getRepeatMode();
        // Single-item repeat is mapped to off so navigation still reaches a neighbour instead of
        // returning the same window.
        return repeatMode == REPEAT_MODE_ONE ? REPEAT_MODE_OFF : repeatMode;
    }

    private void seekToOffset(long offsetMs) {
        // Position is relative to the current one and may go negative or past the end before
        // clamping.
        long positionMs = getCurrentPosition() + offsetMs;
        long durationMs = getDuration();
        if (durationMs != -9223372036854775807L) {
            positionMs = Math.min(positionMs, durationMs);
        }
        // Clamped below at 0 even when the duration is the sentinel: position 5000 with offset
        // -10000 gives 0, and position 58000 with offset 15000 and duration 60000 gives 60000.
        positionMs = Math.max(positionMs, 0);
        seekTo(positionMs);
    }


}
