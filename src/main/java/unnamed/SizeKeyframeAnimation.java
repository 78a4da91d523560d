/*
 * Animates FloatSize values, built either from a keyframe list or from a single fixed value, with
 * 1 by 1 as the default.
 */
package unnamed;

import java.util.List;

public class SizeKeyframeAnimation extends BaseKeyframeAnimation2<FloatSize, FloatSize> {

    public SizeKeyframeAnimation() {
        this(new FloatSize(1F, 1F));
    }

    public SizeKeyframeAnimation(List<Keyframe<FloatSize>> keyframes) {
        super(keyframes);
    }

    public SizeKeyframeAnimation(FloatSize value) {
        super(value);
    }

    /**
     * Builds a PointInterpolator from the inherited value field.
     */
    @Override
    public BaseKeyframeAnimation<FloatSize, FloatSize> createInterpolator() {
        return new PointInterpolator(value);
    }
}
