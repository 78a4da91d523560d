/*
 * Holds a list of 2-D point keyframes and builds an animation from them. createAnimation picks
 * PointKeyframeAnimation2 when the first keyframe is static, otherwise PointKeyframeAnimation.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Collections;
import java.util.List;

/**
 * 动画关键帧列表-PointKeyframeAnimatable
 * Keyframe List Point Animatable Data，
 * 动画关键帧列表-Data-维度为2的可执行动画数据对象
 *
 */
public class PointKeyframeAnimatable implements AnimatablePointValue<PointF, PointF> {
    /**
     * Stored as passed, not copied, so later changes to the caller's list show here.
     */
    private final List<Keyframe<PointF>> keyframes;

    public PointKeyframeAnimatable(List<Keyframe<PointF>> animation) {
        this.keyframes = animation;
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // An empty list throws here. Only the first keyframe is checked, so a static first
        // keyframe followed by more still picks PointKeyframeAnimation2 while isStatic returns
        // false.
        if (keyframes.get(0).isStatic()) {
            return new PointKeyframeAnimation2(keyframes);
        }
        return new PointKeyframeAnimation(keyframes);
    }

    @Override
    public boolean isStatic() {
        return keyframes.size() == 1 && keyframes.get(0).isStatic();
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        return keyframes;
    }

    /**
     * Default value is one keyframe at (0, 0), for which isStatic depends on that keyframe.
     */
    public PointKeyframeAnimatable() {
        this(Collections.singletonList(new Keyframe<>(new PointF(0, 0))));
    }
}
