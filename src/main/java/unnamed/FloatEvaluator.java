/*
 * Interpolates linearly between two Float values through Lottie's lerp, giving start + v × (end −
 * start). For example, 2 to 6 at 0.25 gives 3. A null bound fails on unboxing.
 */
package unnamed;

import com.airbnb.lottie.utils.MiscUtils;

import android.view.animation.Interpolator;

public class FloatEvaluator extends InterpolatedValue<Float> {

    public FloatEvaluator(Float startValue, Float endValue) {
        super(startValue, endValue);
    }

    public FloatEvaluator(Float startValue, Float endValue, Interpolator interpolator) {
        super(startValue, endValue, interpolator);
    }

    @Override
    public Float evaluate(Float start, Float end, float v) {
        return MiscUtils.lerp(start, end, v);
    }
}
