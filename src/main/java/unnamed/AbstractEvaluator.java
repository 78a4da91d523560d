package unnamed;

import androidx.annotation.Nullable;

/**
 * Gives the value of an animation at a point of its progress in place of the keyframes' own
 * (BaseKeyframeAnimation.setValueCallback); it knows the animation it is set on.
 */
public abstract class AbstractEvaluator<T> {
    @Nullable
    private BaseKeyframeAnimation<?, ?> animation;

    @Nullable
    protected T value;

    public final void setAnimation(@Nullable BaseKeyframeAnimation<?, ?> animation) {
        this.animation = animation;
    }

    public abstract T getValue(Progress<T> progress);
}
