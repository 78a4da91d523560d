/*
 * Maps animation progress to a value between a fixed start and end: the interpolator reshapes the
 * fraction, then the subclass's evaluate blends the endpoints.
 */
package unnamed;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public abstract class InterpolatedValue<T> extends AbstractEvaluator<T> {
    private final Interpolator interpolator;
    private final T startValue;
    private final T endValue;

    public InterpolatedValue(T startValue, T endValue) {
        // LinearInterpolator returns the fraction unchanged, so 0.25 reaches evaluate as 0.25.
        this(startValue, endValue, new LinearInterpolator());
    }

    public InterpolatedValue(T startValue, T endValue, Interpolator interpolator) {
        this.interpolator = interpolator;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    public abstract T evaluate(T start, T end, float progress);

    @Override
    public T getValue(Progress<T> progress) {
        return evaluate(startValue, endValue, interpolator.getInterpolation(progress.getFraction()));
    }
}
