/*
 * Evaluates an Integer as the interpolation between the context's start and end values at its
 * fraction, plus a fixed value that must already be set.
 */
package unnamed;

import com.airbnb.lottie.utils.MiscUtils;

public class WeightedIntSum extends AbstractEvaluator<Integer> {

	@Override
	public Integer getValue(Progress<Integer> context) {
		return MiscUtils.lerp(context.getStartValue(), context.getEndValue(), context.getFraction())
				+ getStaticValue(context);
	}

	public Integer getStaticValue(Progress<Integer> progress) {

		if (value == null)
			throw new IllegalArgumentException(
					"You must provide a static value in the constructor , call setValue, or override getValue.");
		return value;
	}
}
