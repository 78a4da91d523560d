/*
 * Animates an integer property across keyframes. It takes the current keyframe and progress from
 * BaseKeyframeAnimation, first offers them to an optional evaluator, and otherwise falls back to
 * IntMath.lerp between the keyframe's start and end values.
 */
package unnamed;

import java.util.List;

/**
 *  Integer keyframe animation.
 */
public class IntegerKeyframeAnimation extends BaseKeyframeAnimation<Integer> {

  public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  @SuppressWarnings({"NumberEquality", "UnnecessaryUnboxing"})
  public int getIntValue(Keyframe<Integer> keyframe, float keyframeProgress) {
    // Both ends must be present before the evaluator or the fallback is consulted; a missing one
    // is an IllegalStateException.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    if (evaluator != null) {
      @SuppressWarnings("PMD.AvoidInstantiatingObjectsInLoops")
      Integer value =
              evaluator.evaluate(
                      keyframe.startFrame,
                      keyframe.endFrame,
                      keyframe.startValue,
                      keyframe.endValue,
                      keyframeProgress,
                      getLinearKeyframeProgress(),
                      getOverallProgress());
      // A null result from the evaluator is not final; it falls through to the default
      // interpolation.
      if (value != null) {
        return value;
      }
    }

    return IntMath.lerp(keyframe.getStartValue(), keyframe.getEndValue(), keyframeProgress);
  }

  /**
   * Unboxes through getIntValue and boxes the result again to satisfy the generic Integer
   * contract.
   */
  @Override public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
    return getIntValue(keyframe, keyframeProgress);
  }

  /**
   * Combines the keyframe the base class considers current with its overall progress.
   */
  public int getCurrentIntValue() {
    return getIntValue(getCurrentKeyframe(), getProgress());
  }
}
