/*
 * Chooses between a standalone clock it owns and the media clock of at most one enabled renderer,
 * and reports positions and playback parameters from whichever one is active. start and stop drive
 * the standalone clock and are remembered in started. Renderer enable and disable calls register
 * or drop the renderer clock, and syncAndGetPositionUs is where the switch to the renderer clock
 * happens. That switch waits until the renderer clock has reached the standalone position so the
 * reported position does not go backward. The standalone clock keeps tracking the renderer so it
 * can take over again.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.MediaClock;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.util.StandaloneMediaClock;

/**
 * Default implementation of {@link MediaClock}, which forwards calls to the standalone {@link StandaloneMediaClock} and a
 * renderer clock provided by a {@link Renderer} that's currently enabled.
 */
public final class DefaultMediaClock implements MediaClock {

    /**
     * Listener for playback parameter changes.
     */
    public interface PlaybackParametersListener {

        /**
         * Called when the playback parameters changed.
         */
        void onPlaybackParametersChanged(PlaybackParameters playbackParameters);
    }

    private final StandaloneMediaClock standaloneClock;
    private final PlaybackParametersListener listener;

    /**
     * Remembers whether start was called, so syncClocks restarts the standalone clock only while
     * playback is started.
     */
    private boolean started;
    private boolean useStandaloneClock;

    @Nullable
    private Renderer renderer;

    @Nullable
    private MediaClock rendererClock;

    /**
     * Creates a new instance with listener for playback parameter changes and a {@link Clock} to use for the standalone
     * clock implementation.
     *
     * @param listener A {@link PlaybackParametersListener} to listen for playback parameter changes.
     * @param clock    A {@link Clock} to use for the standalone clock implementation.
     */
    public DefaultMediaClock(PlaybackParametersListener listener, Clock clock) {
        this.listener = listener;
        standaloneClock = new StandaloneMediaClock(clock);
        // The standalone clock stays active until syncClocks decides that a renderer clock can
        // take over.
        useStandaloneClock = true;
    }

    /**
     * Starts the standalone fallback clock.
     */
    public void start() {
        started = true;
        standaloneClock.start();
    }

    /**
     * Stops the standalone fallback clock.
     */
    public void stop() {
        started = false;
        standaloneClock.stop();
    }

    /**
     * Resets the position of the standalone fallback clock.
     *
     * @param positionUs The position to set in microseconds.
     */
    public void resetPosition(long positionUs) {
        standaloneClock.resetPosition(positionUs);
    }

    /**
     * Notifies the media clock that it may be the time to switch to using the renderer media clock, or vice versa.
     *
     * @param isReadingAhead Whether the renderers are reading ahead.
     * @return The chosen clock position in microseconds.
     */
    public long syncAndGetPositionUs(boolean isReadingAhead) {
        syncClocks(isReadingAhead);
        // Must be called regularly, since syncClocks is the only place where the renderer clock
        // becomes the active one.
        return getPositionUs();
    }

    /**
     * Notifies the media clock that a renderer has been enabled. Starts using the media clock of the provided renderer
     * if available.
     *
     * @param renderer The renderer which has been enabled.
     * @throws ExoPlaybackException If the renderer provides a media clock and another renderer media clock is already
     *                              provided.
     */
    public void onRendererEnabled(Renderer renderer) throws ExoPlaybackException {
        MediaClock rendererMediaClock = renderer.getMediaClock();
        // Enabling the renderer that already owns the clock changes nothing, but a second,
        // different renderer clock is rejected.
        if (rendererMediaClock != null && rendererMediaClock != rendererClock) {
            if (rendererClock != null) {
                throw ExoPlaybackException.createForUnexpected(
                        new IllegalStateException("Multiple renderer media clocks enabled."));
            }
            rendererClock = rendererMediaClock;
            this.renderer = renderer;
            // Hands over the current parameters so the new clock starts at the same speed as the
            // standalone one.
            rendererClock.setPlaybackParameters(standaloneClock.getPlaybackParameters());
        }
    }

    /**
     * Notifies the media clock that a renderer has been disabled. Stops using the media clock of the provided renderer
     * if it was used before.
     *
     * @param renderer The renderer which has been disabled.
     */
    public void onRendererDisabled(Renderer renderer) {
        if (renderer == this.renderer) {
            rendererClock = null;
            this.renderer = null;
            // Falls back to the standalone clock at once, which carries on from the last position
            // syncClocks copied into it.
            useStandaloneClock = true;
        }
    }

    @Override
    public long getPositionUs() {
        // useStandaloneClock becomes false only in syncClocks after rendererClock was read, and
        // onRendererDisabled sets it back to true while clearing the clock, so the renderer branch
        // always has a clock to ask.
        return useStandaloneClock
                ? standaloneClock.getPositionUs()
                : Assertions.checkNotNull(rendererClock).getPositionUs();
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        if (rendererClock != null) {
            rendererClock.setPlaybackParameters(playbackParameters);
            // Reads back what the renderer clock actually applied, which may differ from the
            // request, so the standalone clock mirrors it.
            playbackParameters = rendererClock.getPlaybackParameters();
        }
        standaloneClock.setPlaybackParameters(playbackParameters);
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return rendererClock != null
                ? rendererClock.getPlaybackParameters()
                : standaloneClock.getPlaybackParameters();
    }

    /**
     * Updates the active clock if necessary.
     */
    private void syncClocks(boolean isReadingAhead) {
        // Despite its name, a true result here means the standalone clock must be used; it is
        // started again in case an earlier wait stopped it.
        if (isRendererReady(isReadingAhead)) {
            // Switching to standalone.
            useStandaloneClock = true;
            if (started) {
                standaloneClock.start();
            }
            return;
        }

        // Reaching this line means renderer is non-null, and renderer and rendererClock are always
        // set and cleared together.
        MediaClock rendererClock = Assertions.checkNotNull(this.rendererClock);
        long rendererClockPositionUs = rendererClock.getPositionUs();
        if (useStandaloneClock) {
            // Wait until the renderer clock catches up with the standalone clock.
            if (rendererClockPositionUs < standaloneClock.getPositionUs()) {
                // Example: with the standalone clock at 5,000,000 µs and the renderer at 4,990,000
                // µs, the standalone clock freezes but stays active, so the position holds until
                // the renderer catches up.
                standaloneClock.stop();
                return;
            }
            useStandaloneClock = false;
            if (started) {
                standaloneClock.start();
            }
        }
        // Continue to update the standalone clock in case we need to switch back.
        standaloneClock.resetPosition(rendererClockPositionUs);
        // Adopt the renderer clock's playback parameters and notify the listener if they changed.
        PlaybackParameters playbackParameters = rendererClock.getPlaybackParameters();
        if (!playbackParameters.equals(standaloneClock.getPlaybackParameters())) {
            standaloneClock.setPlaybackParameters(playbackParameters);
            // The listener is told only about real changes, because equal parameters skip this
            // block.
            listener.onPlaybackParametersChanged(playbackParameters);
        }
    }

    /**
     * Returns whether the standalone clock should be used instead of the renderer media clock.
     */
    private boolean isRendererReady(boolean isReadingAhead) {
        // The standalone clock is used if the renderer is not set, has ended, or is not ready while reading ahead or
        // after reading its stream to the end.
        return renderer == null
                || renderer.isEnded()
                || (!renderer.isReady() && (isReadingAhead || renderer.hasReadStreamToEnd()));
    }

}
