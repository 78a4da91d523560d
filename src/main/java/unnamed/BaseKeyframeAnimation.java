/*
 * Turns an overall animation progress into a value by finding the keyframe that covers it and
 * measuring how far into that keyframe the progress lies. setProgress clamps the progress to the
 * keyframes' range and asks the Keyframes store to update its current keyframe, notifying
 * listeners when the store reports a change. getValue then passes the current keyframe and its
 * interpolated progress to the subclass's getValue. It reuses the last value when the store
 * reports no change and no value callback is set. The store is chosen once at construction from
 * the number of keyframes.
 */
package unnamed;

import com.airbnb.lottie.L;
import com.airbnb.lottie.value.Keyframe;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public abstract class BaseKeyframeAnimation<K, A> {

  /**
   * Set once by createKeyframes and never replaced, which is why the cached start and end bounds
   * never need resetting.
   */
  private final Keyframes<K> keyframes;
  public final List<AnimationListener> listeners = new ArrayList<>(1);
  private boolean isDiscrete = false;

  public interface AnimationListener {
    void onValueChanged();
  }

  /**
   * Assigning this public field directly skips setValueCallback, so the callback's setAnimation
   * link is not updated.
   */
  @Nullable
  public AbstractEvaluator<A> valueCallback;

  private float progress = 0f;

  // Cached value and progress bounds; -1 marks a bound that has not been read yet.
  @Nullable
  private A cachedValue = null;
  private float cachedStartProgress = -1f;
  private float cachedEndProgress = -1f;

  public BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
    this.keyframes = createKeyframes(keyframes);
  }

  public void addUpdateListener(AnimationListener listener) {
    listeners.add(listener);
  }

  /**
   * Makes the linear progress into the current keyframe always report 0.
   */
  public void setIsDiscrete() {
    isDiscrete = true;
  }

  public float getProgress() {
    return progress;
  }

  /**
   * Example: with keyframes spanning 0.2 to 0.8, a request of 0.9 is clamped to 0.8, and if
   * progress is already 0.8 the call returns without notifying anyone.
   */
  public void setProgress(@FloatRange(from = 0f, to = 1f) float progress) {
    if (keyframes.isEmpty()) {
      return;
    }
    if (progress < getStartProgress()) {
      progress = getStartProgress();
    } else if (progress > getEndProgress()) {
      progress = getEndProgress();
    }
    if (progress == this.progress) {
      return;
    }
    this.progress = progress;
    // Listeners hear only about changes the store reports, so a single static keyframe never
    // triggers them.
    if (keyframes.updateCurrentKeyframe(progress)) {
      notifyListeners();
    }
  }

  public void notifyListeners() {
    // Uses an index loop rather than an iterator, so a listener appended during notification is
    // also called in this pass instead of causing a ConcurrentModificationException.
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).onValueChanged();
    }
  }

  @FloatRange(from = 0f, to = 1f)
  private float getStartProgress() {
    // The store is read only while the -1 sentinel is present, and later calls return the stored
    // bound.
    if (cachedStartProgress == -1f) {
      cachedStartProgress = keyframes.getStartProgress();
    }
    return cachedStartProgress;
  }

  @FloatRange(from = 0f, to = 1f)
  public float getEndProgress() {
    if (cachedEndProgress == -1f) {
      cachedEndProgress = keyframes.getEndProgress();
    }
    return cachedEndProgress;
  }

  /**
   * Replaces the value callback, detaching the old one from this animation and attaching the new
   * one to it.
   */
  public void setValueCallback(@Nullable AbstractEvaluator<A> valueCallback) {
    // Detaching first stops an old callback from still pointing at this animation after it is
    // replaced, and passing null only detaches.
    if (this.valueCallback != null) {
      this.valueCallback.setAnimation(null);
    }
    this.valueCallback = valueCallback;
    if (valueCallback != null) {
      valueCallback.setAnimation(this);
    }
  }

  /**
   * Returns the keyframe for the current progress.
   */
  public Keyframe<K> getCurrentKeyframe() {
    L.beginSection("BaseKeyframeAnimation#getCurrentKeyframe");
    Keyframe<K> keyframe = keyframes.getCurrentKeyframe();
    L.endSection("BaseKeyframeAnimation#getCurrentKeyframe");
    return keyframe;
  }

  /**
   * Returns the progress into the current keyframe between 0 and 1 with the keyframe's
   * interpolator applied.
   */
  public float getInterpolatedCurrentKeyframeProgress() {
    Keyframe<K> keyframe = getCurrentKeyframe();
    // Static keyframes report 0 without consulting the interpolator.
    if (keyframe.isStatic()) {
      return 0f;
    }
    return keyframe.interpolator.getInterpolation(getLinearCurrentKeyframeProgress());
  }

  /**
   * Returns the progress into the current keyframe between 0 and 1 without any interpolation.
   */
  public float getLinearCurrentKeyframeProgress() {
    // Discrete mode returns before the keyframe lookup, so getInterpolatedCurrentKeyframeProgress
    // passes 0 to the interpolator.
    if (isDiscrete) {
      return 0f;
    }
    Keyframe<K> keyframe = getCurrentKeyframe();
    if (keyframe.isStatic()) {
      return 0f;
    }
    // Example: a keyframe from 0.2 to 0.6 at progress 0.5 gives 0.3 / 0.4 = 0.75.
    return (progress - keyframe.getStartProgress()) /
        (keyframe.getEndProgress() - keyframe.getStartProgress());
  }

  public A getValue() {
    float keyframeProgress = getInterpolatedCurrentKeyframeProgress();

    // When a value callback is set, the short-circuit skips isCachedFor, so the store's cache
    // record is left untouched and the value is always recomputed.
    if (valueCallback == null && keyframes.isCachedFor(keyframeProgress)) {
      return cachedValue;
    }

    A value = getValue(getCurrentKeyframe(), keyframeProgress);
    cachedValue = value;
    return value;
  }

  /**
   *
   * @param keyframe The current keyframe
   * @param keyframeProgress The progress into the current keyframe with any embedded interpolator
   *                         applied.
   */
  public abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);

  /**
   * Picks the keyframe store that fits the number of keyframes.
   */
  @SuppressWarnings("unchecked")
  private static <T> Keyframes<T> createKeyframes(
      final List<? extends Keyframe<T>> keyframes) {
    if (keyframes.isEmpty()) {
      return new EmptyKeyframes<>();
    } else if (keyframes.size() == 1) {
      // Only the first element of the list is kept.
      return new SingleKeyframe<>(keyframes);
    }
    return new ListKeyframes<>(keyframes);
  }

  public interface Keyframes<T> {
    boolean isEmpty();
    Keyframe<T> getCurrentKeyframe();
    boolean isCachedFor(float progress);
    @FloatRange(from = 0f, to = 1f)
    float getStartProgress();
    @FloatRange(from = 0f, to = 1f)
    float getEndProgress();
    boolean updateCurrentKeyframe(float progress);
  }

  /**
   * setProgress ignores progress when there are no keyframes, but getValue still reaches
   * getCurrentKeyframe here and throws IllegalStateException.
   */
  public static final class EmptyKeyframes<T> implements Keyframes<T> {
    private EmptyKeyframes() {
    }
    @Override
    public boolean isEmpty() {
      return true;
    }
    @Override
    public Keyframe<T> getCurrentKeyframe() {
      throw new IllegalStateException("not implemented");
    }
    @Override
    public boolean isCachedFor(float progress) {
      throw new IllegalStateException("not implemented");
    }
    @FloatRange(from = 0f, to = 1f)
    @Override
    public float getStartProgress() {
      return 0;
    }
    @FloatRange(from = 0f, to = 1f)
    @Override
    public float getEndProgress() {
      return 1;
    }
    @Override
    public boolean updateCurrentKeyframe(float progress) {
      return false;
    }
  }

  public static final class SingleKeyframe<T> implements Keyframes<T> {
    @NonNull
    private final Keyframe<T> keyframe;
    /**
     * Starts at -1, so the first isCachedFor call records its progress and misses.
     */
    private float lastProgress = -1f;
    public SingleKeyframe(List<? extends Keyframe<T>> keyframes) {
      keyframe = keyframes.get(0);
    }
    @Override
    public boolean isEmpty() {
      return false;
    }
    @Override
    public Keyframe<T> getCurrentKeyframe() {
      return keyframe;
    }
    @Override
    public boolean isCachedFor(float progress) {
      // A call both tests and records the progress, so two calls with the same value return false,
      // then true.
      if (lastProgress == progress) {
        return true;
      }
      lastProgress = progress;
      return false;
    }
    @FloatRange(from = 0f, to = 1f)
    @Override
    public float getStartProgress() {
      return keyframe.getStartProgress();
    }
    @FloatRange(from = 0f, to = 1f)
    @Override
    public float getEndProgress() {
      return keyframe.getEndProgress();
    }
    @Override
    public boolean updateCurrentKeyframe(float progress) {
      // Reports a change on every update unless the keyframe is static, because the value can vary
      // with progress inside it.
      return !keyframe.isStatic();
    }
  }

  public static final class ListKeyframes<T> implements Keyframes<T> {
    private final List<? extends Keyframe<T>> keyframes;
    @NonNull
    private Keyframe<T> currentKeyframe;
    /**
     * Pair recorded by isCachedFor; a hit needs both the same keyframe object and the same
     * progress.
     */
    private Keyframe<T> cachedKeyframe = null;
    private float cachedProgress = -1f;
    public ListKeyframes(List<? extends Keyframe<T>> keyframes) {
      this.keyframes = keyframes;
      // currentKeyframe is still null here, so the skip test in findKeyframe excludes nothing
      // during construction.
      currentKeyframe = findKeyframe(0f);
    }
    @Override
    public boolean isEmpty() {
      return false;
    }
    @Override
    @NonNull
    public Keyframe<T> getCurrentKeyframe() {
      return currentKeyframe;
    }
    @Override
    public boolean isCachedFor(float progress) {
      if (cachedKeyframe == currentKeyframe && cachedProgress == progress) {
        return true;
      }
      cachedKeyframe = currentKeyframe;
      cachedProgress = progress;
      return false;
    }

    @FloatRange(from = 0f, to = 1f)
    @Override
    public float getStartProgress() {
      return keyframes.get(0).getStartProgress();
    }
    @FloatRange(from = 0f, to = 1f)
    @Override
    public float getEndProgress() {
      return keyframes.get(keyframes.size() - 1).getEndProgress();
    }
    @Override
    public boolean updateCurrentKeyframe(float progress) {
      // Staying in the same keyframe counts as a change only for non-static keyframes, while
      // switching to another always counts.
      if (currentKeyframe.containsProgress(progress)) {
        return !currentKeyframe.isStatic();
      }

      currentKeyframe = findKeyframe(progress);
      return true;
    }

    private Keyframe<T> findKeyframe(float progress) {
      // Example with keyframes covering 0 to 0.3, 0.3 to 0.7 and 0.7 to 1: progress 0.8 returns
      // the last one, 0.5 is found at index 1 by the backward search, and 0.1 falls through to
      // index 0. With two keyframes the search loop never runs.
      Keyframe<T> keyframe = keyframes.get(keyframes.size() - 1);
      if (progress >= keyframe.getStartProgress()) {
        return keyframe;
      }

      // Search backwards from the second to last keyframe; the first one is the fallback.
      for (int i = keyframes.size() - 2; i >= 1; i--) {
        keyframe = keyframes.get(i);
        // The current keyframe is skipped because updateCurrentKeyframe searches only after it
        // failed to contain the progress.
        if (currentKeyframe != keyframe && keyframe.containsProgress(progress)) {
          return keyframe;
        }
      }
      // Index 0 is never tested, so any progress that matches no other keyframe lands on the first
      // one.
      return keyframes.get(0);
    }
  }

}
