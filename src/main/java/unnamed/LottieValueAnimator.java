/*
 * Drives a composition's current frame from Choreographer frame callbacks while running is true.
 * Each doFrame reposts itself, turns the nanoseconds since the last frame into frames using the
 * frame rate and speed, clamps to the min/max range, and handles repeat or end when the range is
 * left. The sign of speed sets the direction, and a lastFrameTime of 0 makes the next frame
 * advance by nothing. Without a composition the frame getters report 0 and doFrame returns early.
 */
package unnamed;

import com.airbnb.lottie.L;
import com.airbnb.lottie.LottieComposition;

import android.view.Choreographer;

import androidx.annotation.FloatRange;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

/**
 * Advances the frame of a composition on each {@link Choreographer} frame callback.
 */
public class LottieValueAnimator extends BaseValueAnimator implements Choreographer.FrameCallback {

    @Nullable
    private LottieComposition composition;
    /**
     * The current frame.
     */
    private float frame;
    private float speed = 1f;
    private boolean reversed = false;
    private int currentIteration = 0;
    /**
     * Sentinels: while these stay at Integer.MIN_VALUE and Integer.MAX_VALUE, getMinFrame and
     * getMaxFrame fall back to the composition's start and end frames.
     */
    private float minFrame = Integer.MIN_VALUE;
    private float maxFrame = Integer.MAX_VALUE;
    // 0 while no frame has been rendered yet.
    private long lastFrameTime = 0L;
    @VisibleForTesting
    public boolean running = false;

    private boolean isReversed() {
        return getSpeed() < 0;
    }

    @MainThread
    public void playAnimation() {

        // running must be set before postFrameCallbackIfRunning, which posts only while
        // isRunning() is true.
        running = true;
        notifyStart(isReversed());
        setFrame((int) (isReversed() ? getMaxFrame() : getMinFrame()));
        lastFrameTime = 0;
        currentIteration = 0;
        postFrameCallbackIfRunning();
    }

    @MainThread
    public void cancelAnimation() {

        stopAnimation();
    }

    @MainThread
    public void resumeAnimation() {

    	running = true;
    	postFrameCallbackIfRunning();
        lastFrameTime = 0;
        // An animation sitting on its final frame wraps to the starting edge for its direction, so
        // a resume has something left to play.
        if (isReversed() && getFrame() == getMinFrame()) {
            frame = getMaxFrame();
        } else if (!isReversed() && getFrame() == getMaxFrame()) {
        	frame = getMinFrame();
        }
    }

    @MainThread
    public void endAnimation() {

    	stopAnimation();
    	notifyEnd(isReversed());
    }
    
    public void setFrame(float newFrame) {

    	// An equal frame returns without notifying listeners; otherwise the frame is clamped and
    	// lastFrameTime reset so the next doFrame starts timing afresh.
    	if (frame == newFrame) {
    		return;
    	}
        frame = RangeUtils.clamp(newFrame, getMinFrame(), getMaxFrame());
    	lastFrameTime = 0;
    	notifyUpdate();
    }
    
    public float getFrame() {

    	return frame;
    }
    
    private float getFrameDurationNs() {

		if (composition == null) {
			return Float.MAX_VALUE;
		}
		// Nanoseconds per frame at the current speed: 60 fps at speed 2 gives 1e9 / 60 / 2, about
		// 8.33 million ns. Without a composition it is Float.MAX_VALUE, so elapsed time turns into
		// almost no frames.
		return 1e9f / composition.getFrameRate() / Math.abs(speed);
    }
    
    public void setComposition(LottieComposition composition) {

        // For the first composition the existing min/max limits are kept but narrowed to its
        // range; replacing a composition instead resets the range to the new one's full extent.
        boolean minAndMaxFramesSet = this.composition == null;
    	this.composition = composition;
        if (minAndMaxFramesSet) {
            setMinAndMaxFrames(
                    (int) Math.max(minFrame, composition.getStartFrame()),
                    (int) Math.min(maxFrame, composition.getEndFrame()));
        } else {
        	setMinAndMaxFrames((int) composition.getStartFrame(),
                    (int) composition.getEndFrame());
        }
        float another = frame;
        // Zeroing frame first stops setFrame's equality shortcut from skipping, so the old frame
        // is reclamped to the new range and listeners are notified.
        frame = 0;
        setFrame((int) another);
    }
    
    public void clearComposition() {
    	composition = null;
    	minFrame = Integer.MIN_VALUE;
    	maxFrame = Integer.MAX_VALUE;
    }
    
    public float getMinFrame() {

		if (composition == null) {
			return 0f;
		} else if (minFrame == Integer.MIN_VALUE){
			return composition.getStartFrame();
		} else {
			return minFrame;
		}
    }

    /**
     * Sets the maximum frame that the animation will end at when playing or looping.
     */
    public void setMaxFrame(float maxFrame) {

    	setMinAndMaxFrames(minFrame, maxFrame);
    }
    
    public float getMaxFrame() {

		if (composition == null) {
			return 0f;
		} else if (maxFrame == Integer.MAX_VALUE){
			return composition.getEndFrame();
		} else {
			return maxFrame;
		}
    }
    
    public float getSpeed() {

    	return speed;
    }

    public void setMinAndMaxFrames(float minFrame, float maxFrame) {
    	if (minFrame > maxFrame) {
    		throw new IllegalArgumentException(String.format("minFrame (%s) must be <= maxFrame (%s)", minFrame, maxFrame));
    	}
    	// Without a composition the requested limits are not bounded at all.
    	float compMinFrame = composition == null ? -Float.MAX_VALUE : composition.getStartFrame();
    	float compMaxFrame = composition == null ? Float.MAX_VALUE : composition.getEndFrame();
    	this.minFrame = RangeUtils.clamp(minFrame, compMinFrame, compMaxFrame);
        this.maxFrame = RangeUtils.clamp(maxFrame, compMinFrame, compMaxFrame);
        // Clamps against the requested parameters rather than the stored fields, truncating to
        // int.
        setFrame((int) RangeUtils.clamp(frame, minFrame, maxFrame));
    }
    
    public void setMinFrameInt(int minFrame) {

    	 setMinAndMaxFrames(minFrame, (int) maxFrame);
    }
    
    public void setSpeed(float speed) {

    	this.speed = speed;
    }
    
    public void reverseAnimationSpeed() {
    	setSpeed(-getSpeed());
    }

    public void postFrameCallbackIfRunning() {
        if (isRunning()) {
        	// Removing before posting keeps at most one pending callback; passing false leaves
        	// running set.
        	removeFrameCallback2(false);
        	Choreographer.getInstance().postFrameCallback(this);
        }
    }

    @MainThread
    public void stopAnimation() {

    	removeFrameCallback2(true);
    }
    
    @MainThread
    public void removeFrameCallback2(boolean isCancel) {

    	Choreographer.getInstance().removeFrameCallback(this);
        if (isCancel) {
        	running = false;
        }
    }

    /**
     * Notifies listeners of the cancellation and stops the frame callbacks.
     */
    @Override
    @MainThread
    public void cancel() {

    	notifyCancel();
    	stopAnimation();
    }
    
    @Override
    public void doFrame(long frameTimeNanos) {
    	// Reposted first so the loop continues every frame while running; once stopAnimation
    	// clears running nothing more is posted.
    	postFrameCallbackIfRunning();
        if (composition == null || !isRunning()) {
            return;
        }
        L.beginSection("LottieValueAnimator#doFrame");
        long timeSinceFrame = lastFrameTime == 0 ? 0 : frameTimeNanos - lastFrameTime;
        float frameDuration = getFrameDurationNs();
        // Example: 60 fps, speed 1 and 33.3 ms since the last frame advance about 2 frames; a
        // negative speed subtracts instead.
        float another = timeSinceFrame / frameDuration;
        this.frame += isReversed() ? -another : another;
        // Checked before clamping, so an end is detected when the step overshoots the range.
        boolean ended = !RangeUtils.contains(this.frame, getMinFrame(), getMaxFrame());
        this.frame = RangeUtils.clamp(this.frame, getMinFrame(), getMaxFrame());
        lastFrameTime = frameTimeNanos;
        notifyUpdate();
        if (ended) {
            // currentIteration counts repeats already made: with repeat count 2 the range ends
            // twice with a repeat and the animation stops on the third end.
            if (getRepeatCount() == BaseValueAnimator.INFINITE || currentIteration < getRepeatCount()) {
            	notifyRepeat();
            	currentIteration++;
                // REVERSE flips the speed sign so the next pass plays back from the edge just
                // reached; otherwise the frame jumps to the starting edge for the current
                // direction.
                if (getRepeatMode() == BaseValueAnimator.REVERSE) {
                    this.reversed = !this.reversed;
                    reverseAnimationSpeed();
                } else {
                    float frameBounds = isReversed() ? getMaxFrame() : getMinFrame();
                    this.frame = frameBounds;
                }
                lastFrameTime = frameTimeNanos;
            } else {
                // Lands exactly on the edge the direction was heading for before stopping and
                // notifying the end.
                this.frame = this.speed < 0 ? getMinFrame() : getMaxFrame();
                stopAnimation();
            	notifyEnd(isReversed());
            }
        }
        validateFrame();
        L.endSection("LottieValueAnimator#doFrame");
    }

    private void validateFrame() {

		if (composition == null) {
			return;
		}
		// Checks the stored fields rather than the getters; a frame outside them throws
		// IllegalStateException.
		if (frame < minFrame || frame > maxFrame) {
			throw new IllegalStateException(String.format("Frame must be [%f,%f]. It is %f", minFrame, maxFrame, frame));
		}
	}

    @Override
    @FloatRange(from = 0.0, to = 1.0)
    public float getAnimatedFraction() {

        if (composition == null) {
            return 0f;
        }
    	// Measured from the edge the direction starts at: min 0, max 100 and frame 25 give 0.75
    	// when reversed and 0.25 otherwise.
    	if (isReversed()) {
 	    	return(getMaxFrame() - frame) / (getMaxFrame() - getMinFrame());
		}
        return(frame - getMinFrame()) / (getMaxFrame() - getMinFrame());
    }
    
    @FloatRange(from = 0.0, to = 1.0)
    public float getCurrentFraction() {

    	if (composition == null) {
			return 0f;
		}
    	// Uses the composition's full start and end and ignores the min/max limits;
    	// getAnimatedValue reports this value.
    	return(frame - composition.getStartFrame()) / (composition.getEndFrame() - composition.getStartFrame());
    }
    
    @Override
    public Object getAnimatedValue() {

        return getCurrentFraction();
    }
    
    @Override
    public long getDuration() {

        return(long) (composition == null ? 0 : composition.getDuration());
    }

    @Override
    public boolean isRunning() {

        return running;
    }

	@Override
	public void setRepeatMode(int mode) {

		super.setRepeatMode(mode);
		// Leaving REVERSE partway through a reversed pass restores the original speed sign and
		// clears the flag.
		if (mode != BaseValueAnimator.REVERSE && reversed) {
			reversed = false;
			reverseAnimationSpeed();
		}
	}
}
