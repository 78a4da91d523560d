/*
 * Composite media source that keeps child sources in a map keyed by caller-chosen ids and relays
 * lifecycle calls, timelines and events between them and itself. The parent must be prepared
 * first, because that step stores the transfer listener and creates the handler on which every
 * child's listeners are registered. Children are then added and removed one at a time by id. Each
 * child's timeline updates go through a per-child caller into the abstract
 * prepareChildSourceInternal. Its load and DRM events pass through a per-child forwarding listener
 * that remaps window index, period id and media times through overridable hooks before
 * re-dispatching them as this source's own events.
 */
package unnamed;

import android.os.Handler;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.UnknownNull;

import java.io.IOException;
import java.util.HashMap;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * Composite {@link MediaSource} consisting of multiple child sources.
 *
 * @param <T> The type of the keys used to identify individual child sources.
 */
public abstract class MediaSourceManager<T> extends BaseMediaSource {

    /**
     * One holder per prepared child. An id stays here from prepareChildSource until
     * releaseChildSource or a full release, and that presence is what makes a second prepare with
     * the same id fail.
     */
    private final HashMap<T, MediaSourceHolder<T>> childSources;
    @Nullable
    private Handler eventHandler;
    @Nullable
    private TransferListener mediaTransferListener;

    /** Create a composite source. */
    public MediaSourceManager() {
        childSources = new HashMap<>();
    }

    @Override
    @CallSuper
    public void prepareSourceInternal(@Nullable TransferListener mediaTransferListener) {
        this.mediaTransferListener = mediaTransferListener;
        // Handler from Util.createHandlerForCurrentLooper. prepareChildSource registers listeners
        // on it, so children must be prepared after this method runs; otherwise the checkNotNull
        // there receives null.
        eventHandler = Util.createHandlerForCurrentLooper();
    }

    @Override
    @CallSuper
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        // Asks every child in map order, which HashMap leaves unspecified. The first child that
        // throws stops the loop, so errors from later children surface only on a later call.
        for (MediaSourceHolder<T> childSource : childSources.values()) {
            childSource.mediaSource.maybeThrowSourceInfoRefreshError();
        }
    }

    @Override
    @CallSuper
    public void enableInternal() {
        // Uses each child's own caller, so the enable is tied to the registration made in
        // prepareChildSource.
        for (MediaSourceHolder<T> childSource : childSources.values()) {
            childSource.mediaSource.enable(childSource.caller);
        }
    }

    @Override
    @CallSuper
    public void disableInternal() {
        for (MediaSourceHolder<T> childSource : childSources.values()) {
            childSource.mediaSource.disable(childSource.caller);
        }
    }

    @Override
    @CallSuper
    public void releaseSourceInternal() {
        // Releases each child and detaches the forwarding listener from both event channels, using
        // the instances stored in the holder so that the removal matches what was added.
        for (MediaSourceHolder<T> childSource : childSources.values()) {
            childSource.mediaSource.releaseSource(childSource.caller);
            childSource.mediaSource.removeEventListener(childSource.eventListener);
            childSource.mediaSource.removeDrmEventListener(childSource.eventListener);
        }
        // Emptying the map after the loop lets every id be prepared again; removing entries inside
        // the for-each loop would break the iteration.
        childSources.clear();
    }

    /**
     * Disables a child source.
     *
     * @param id The unique id used to prepare the child source.
     */
    public final void disableSource(@UnknownNull T id) {
        // An id that was never prepared, or was already released, yields null here, and that null
        // goes to Assertions.checkNotNull before any call on a child.
        MediaSourceHolder<T> mediaSourceHolder = Assertions.checkNotNull(childSources.get(id));
        mediaSourceHolder.mediaSource.disable(mediaSourceHolder.caller);
    }

    /**
     * Enables a child source.
     *
     * @param id The unique id used to prepare the child source.
     */
    public final void enableSource(@UnknownNull T id) {
        MediaSourceHolder<T> mediaSourceHolder = Assertions.checkNotNull(childSources.get(id));
        mediaSourceHolder.mediaSource.enable(mediaSourceHolder.caller);
    }

    /**
     * Prepares a child source.
     *
     * <p>Each ID may only be prepared once until it is released via {@link
     * #releaseChildSource(Object)}.
     *
     * @param id An identifier for the child source which must be unique for this source.
     * @param mediaSource The {@link MediaSource} to add as a child source.
     */
    public final void prepareChildSource(@UnknownNull T id, MediaSource mediaSource) {
        // A duplicate id is rejected before anything is registered, so the existing child and its
        // listeners stay untouched.
        Assertions.checkArgument(!childSources.containsKey(id));
        // The lambda captures id, so every timeline the child reports reaches
        // prepareChildSourceInternal tagged with the child that sent it.
        MediaSource.MediaSourceCaller caller =
                (mediaSource1, timeline) -> forwardPrepareSource(id, mediaSource1, timeline);
        ForwardingEventListener eventListener = new ForwardingEventListener(id);
        // The holder is stored before preparation starts, so enableSource, disableSource and
        // releaseChildSource can find the child once this method returns, and the same caller and
        // listener are later used to undo these registrations.
        childSources.put(id, new MediaSourceHolder<>(mediaSource, caller, eventListener));
        // Listeners are attached before prepareSource, so events the child raises while preparing
        // are already forwarded.
        mediaSource.addEventListener(Assertions.checkNotNull(eventHandler), eventListener);
        mediaSource.addDrmEventListener(Assertions.checkNotNull(eventHandler), eventListener);
        mediaSource.prepareSource(caller, mediaTransferListener);
        if (!isEnabled()) {
            mediaSource.disable(caller);
        }
    }

    /**
     * Releases a child source.
     *
     * @param id The unique id used to prepare the child source.
     */
    public final void releaseChildSource(@UnknownNull T id) {
        MediaSourceHolder<T> mediaSourceHolder = Assertions.checkNotNull(childSources.remove(id));
        mediaSourceHolder.mediaSource.releaseSource(mediaSourceHolder.caller);
        mediaSourceHolder.mediaSource.removeEventListener(mediaSourceHolder.eventListener);
        mediaSourceHolder.mediaSource.removeDrmEventListener(mediaSourceHolder.eventListener);
    }

    /**
     * Called when a child source reports a new timeline.
     *
     * @param id The unique id used to prepare the child source.
     * @param mediaSource The child source whose timeline has changed.
     * @param timeline The new timeline.
     */
    public abstract void prepareChildSourceInternal(
            @UnknownNull T id, MediaSource mediaSource, Timeline timeline);

    /**
     * Maps the window index of a child source to the window index used for events of this source.
     *
     * <p>The default return value is the unchanged {@code childWindowIndex}.
     *
     * @param id The unique id used to prepare the child source.
     * @param childWindowIndex The window index in the timeline published by the child.
     * @return The window index to use for events forwarded from the child.
     */
    public int getWindowIndexForChild(@UnknownNull T id, int childWindowIndex) {
        // Identity mapping: child window 2 is reported as window 2 unless a subclass overrides
        // this.
        return childWindowIndex;
    }

    /**
     * Returns the {@link MediaSource.MediaPeriodId} in this source that corresponds to a given
     * {@link MediaSource.MediaPeriodId} from a child source identified by {@code id}.
     *
     * <p>The default implementation returns {@code mediaPeriodId}.
     *
     * @param id The unique id used to prepare the child source.
     * @param mediaPeriodId A {@link MediaSource.MediaPeriodId} of the child source.
     * @return The corresponding {@link MediaSource.MediaPeriodId} of this source, or null if events
     *     for it should not be forwarded.
     */
    @Nullable
    public MediaSource.MediaPeriodId getMediaPeriodIdForChild(
            @UnknownNull T id, MediaSource.MediaPeriodId mediaPeriodId) {
        // An override that returns null makes shouldForward drop every event for that period.
        return mediaPeriodId;
    }

    /**
     * Returns the time in this source that corresponds to a given time in a child source identified
     * by {@code id}.
     *
     * <p>The default return value is unchanged {@code mediaTimeMs}.
     *
     * @param id The unique id used to prepare the child source.
     * @param mediaTimeMs A media time relative to the child.
     * @return The corresponding media time relative to this source.
     */
    public long getMediaTimeForChild(@UnknownNull T id, long mediaTimeMs) {
        // Applied separately to the start and end time of each forwarded load; the identity
        // default lets MediaLoadData objects pass through unchanged.
        return mediaTimeMs;
    }

    /**
     * Single entry point from every child caller into the subclass hook.
     */
    private void forwardPrepareSource(T id, MediaSource mediaSource, Timeline timeline) {
        prepareChildSourceInternal(id, mediaSource, timeline);
    }

    /**
     * Keeps the objects created for one child together, so later disable, enable and release calls
     * reuse exactly those instances.
     */
    public static final class MediaSourceHolder<T> {

        public final MediaSource mediaSource;
        public final MediaSource.MediaSourceCaller caller;
        public final MediaSourceManager<T>.ForwardingEventListener eventListener;

        public MediaSourceHolder(
                MediaSource mediaSource,
                MediaSource.MediaSourceCaller caller,
                MediaSourceManager<T>.ForwardingEventListener eventListener) {
            this.mediaSource = mediaSource;
            this.caller = caller;
            this.eventListener = eventListener;
        }
    }

    /**
     * Created once per child id; translates that child's events into this source's window, period
     * and time values and re-emits them through dispatchers the parent creates.
     */
    public final class ForwardingEventListener implements MediaSourceEventListener, DrmSessionEventListener {

        @UnknownNull
        private final T id;

        /**
         * Cached dispatchers, replaced by shouldForward whenever the mapped window index or period
         * id differs from the one they were built for.
         */
        private MediaSourceEventListener.EventDispatcher mediaSourceEventListener;
        private DrmSessionEventListener.EventDispatcher drmEventDispatcher;

        public ForwardingEventListener(@UnknownNull T id) {
            // The initial dispatchers come from createEventDispatcher and createDrmEventDispatcher
            // with null; the first forwarded event whose mapped window or period differs from
            // theirs replaces them.
            mediaSourceEventListener = createEventDispatcher(null);
            drmEventDispatcher = createDrmEventDispatcher(null);
            this.id = id;
        }

        @Override
        public void onDrmKeysLoaded(
                int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
            // DRM events carry no media times, so only the window and period mapping applies to
            // them.
            if (shouldForward(windowIndex, mediaPeriodId)) {
                drmEventDispatcher.drmKeysLoaded();
            }
        }

        @Override
        public void onLoadStarted(
                int windowIndex,
                @Nullable MediaSource.MediaPeriodId mediaPeriodId,
                LoadEventInfo loadEventData,
                MediaLoadData mediaLoadData) {
            if (shouldForward(windowIndex, mediaPeriodId)) {
                // Load events are remapped in two steps: shouldForward fixes the target window and
                // period, then updateMediaLoadData shifts the start and end times.
                mediaSourceEventListener.loadStarted(loadEventData, updateMediaLoadData(mediaLoadData));
            }
        }

        @Override
        public void onLoadCompleted(
                int windowIndex,
                @Nullable MediaSource.MediaPeriodId mediaPeriodId,
                LoadEventInfo loadEventData,
                MediaLoadData mediaLoadData) {
            if (shouldForward(windowIndex, mediaPeriodId)) {
                mediaSourceEventListener.loadCompleted(loadEventData, updateMediaLoadData(mediaLoadData));
            }
        }

        @Override
        public void onLoadError(
                int windowIndex,
                @Nullable MediaSource.MediaPeriodId mediaPeriodId,
                LoadEventInfo loadEventData,
                MediaLoadData mediaLoadData,
                IOException error,
                boolean wasCanceled) {
            if (shouldForward(windowIndex, mediaPeriodId)) {
                mediaSourceEventListener.loadError(
                        loadEventData, updateMediaLoadData(mediaLoadData), error, wasCanceled);
            }
        }

        @Override
        public void onLoadCanceled(
                int windowIndex,
                @Nullable MediaSource.MediaPeriodId mediaPeriodId,
                LoadEventInfo loadEventData,
                MediaLoadData mediaLoadData) {
            if (shouldForward(windowIndex, mediaPeriodId)) {
                mediaSourceEventListener.loadCanceled(loadEventData, updateMediaLoadData(mediaLoadData));
            }
        }

        @Override
        public void onUpstreamDiscarded(
                int windowIndex,
                @Nullable MediaSource.MediaPeriodId mediaPeriodId,
                MediaLoadData mediaLoadData) {
            if (shouldForward(windowIndex, mediaPeriodId)) {
                mediaSourceEventListener.upstreamDiscarded(updateMediaLoadData(mediaLoadData));
            }
        }

        @Override
        public void onDownstreamFormatChanged(
                int windowIndex,
                @Nullable MediaSource.MediaPeriodId mediaPeriodId,
                MediaLoadData mediaLoadData) {
            if (shouldForward(windowIndex, mediaPeriodId)) {
                mediaSourceEventListener.downstreamFormatChanged(updateMediaLoadData(mediaLoadData));
            }
        }

        @Override
        public void onDrmSessionReleased(
                int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
            if (shouldForward(windowIndex, mediaPeriodId)) {
                drmEventDispatcher.drmSessionReleased();
            }
        }

        @Override
        public void onDrmKeysRemoved(
                int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
            if (shouldForward(windowIndex, mediaPeriodId)) {
                drmEventDispatcher.drmKeysRemoved();
            }
        }

        @Override
        public void onDrmSessionManagerError(
                int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, Exception error) {
            if (shouldForward(windowIndex, mediaPeriodId)) {
                drmEventDispatcher.drmSessionManagerError(error);
            }
        }

        @Override
        public void onDrmSessionAcquired(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, int state) {
            if (shouldForward(windowIndex, mediaPeriodId)) {
                drmEventDispatcher.drmSessionAcquired(state);
            }
        }

        @Override
        public void onDrmKeysRestored(
                int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
            if (shouldForward(windowIndex, mediaPeriodId)) {
                drmEventDispatcher.drmKeysRestored();
            }
        }

        private boolean shouldForward(
                int childWindowIndex, @Nullable MediaSource.MediaPeriodId childMediaPeriodId) {
            // Stays null for events not tied to a period; such events are still forwarded, keyed
            // only by the mapped window index.
            @Nullable MediaSource.MediaPeriodId mediaPeriodId = null;
            if (childMediaPeriodId != null) {
                mediaPeriodId = getMediaPeriodIdForChild(id, childMediaPeriodId);
                if (mediaPeriodId == null) {
                    // Media period not exposed by this source. Ignore event.
                    return false;
                }
            }
            // The window is mapped even when the period is null, so window-level events also
            // follow the subclass mapping.
            int windowIndex = getWindowIndexForChild(id, childWindowIndex);
            // Recreate the dispatchers when the target window or period has changed.
            if (mediaSourceEventListener.windowIndex != windowIndex
                    || !Util.areEqual(mediaSourceEventListener.mediaPeriodId, mediaPeriodId)) {
                // Example: the dispatcher was built for window 0 and period A. An event mapping to
                // window 0 and period B fails the equality test, so a new dispatcher for window 0
                // and B with time offset 0 is created. A second event for the same pair reuses it.
                mediaSourceEventListener =
                        MediaSourceManager.this.createEventDispatcher(windowIndex, mediaPeriodId, 0L);
            }
            // The DRM dispatcher is checked on its own because the two caches can disagree, for
            // instance when only load events have arrived since the target changed.
            if (drmEventDispatcher.windowIndex != windowIndex
                    || !Util.areEqual(drmEventDispatcher.mediaPeriodId, mediaPeriodId)) {
                drmEventDispatcher = MediaSourceManager.this.createDrmEventDispatcher(windowIndex, mediaPeriodId);
            }
            return true;
        }

        private MediaLoadData updateMediaLoadData(MediaLoadData mediaLoadData) {
            long mediaStartTimeMs = getMediaTimeForChild(id, mediaLoadData.mediaStartTimeMs);
            long mediaEndTimeMs = getMediaTimeForChild(id, mediaLoadData.mediaEndTimeMs);
            // When the mapping leaves both times unchanged, the original object is returned and no
            // copy is allocated.
            if (mediaStartTimeMs == mediaLoadData.mediaStartTimeMs && mediaEndTimeMs == mediaLoadData.mediaEndTimeMs) {
                return mediaLoadData;
            }
            // Example: an override adding 5000 ms turns start 1000 and end 3000 into 6000 and
            // 8000, so a copy is built with every other field kept.
            return new MediaLoadData(
                    mediaLoadData.dataType,
                    mediaLoadData.trackType,
                    mediaLoadData.trackFormat,
                    mediaLoadData.trackSelectionReason,
                    mediaLoadData.trackSelectionData,
                    mediaStartTimeMs,
                    mediaEndTimeMs);
        }
    }
}
