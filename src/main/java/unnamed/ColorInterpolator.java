/*
 * Blends two ARGB colors by a fraction, mixing red, green and blue in linear light and alpha
 * directly. Example: halfway from black to white each channel is 0.5 in linear space, toSrgb turns
 * that into about 0.735, and it rounds to 188 rather than 128.
 */
package unnamed;

public class ColorInterpolator {

	// sRGB transfer functions: color channels are interpolated in linear space and
	// converted back to sRGB afterwards.
	private static float toLinear(float v) {
		return v <= 0.04045f ? v / 12.92f : (float) Math.pow((v + 0.055f) / 1.055f, 2.4f);
	}

	private static float toSrgb(float v) {
		// The exponent is the inverse of the 2.4 used in toLinear.
		return v <= 0.0031308f ? v * 12.92f : ((float) (1.055f * Math.pow(v, 0.4166666567325592) - 0.055f));
	}

	public static int interpolateColor(float fraction, int startInt, int endInt) {

		// Equal colors return at once, skipping all conversions.
		if (startInt == endInt) {
			return startInt;
		}
		float startA = ((float) ((startInt >> 24) & 255)) / 255.0f;
		float startR = toLinear(((float) ((startInt >> 16) & 255)) / 255.0f);
		float startG = toLinear(((float) ((startInt >> 8) & 255)) / 255.0f);
		float startB = toLinear(((float) (startInt & 255)) / 255.0f);
		float endR = toLinear(((float) ((endInt >> 16) & 255)) / 255.0f);
		float endG = toLinear(((float) ((endInt >> 8) & 255)) / 255.0f);
		float endB = toLinear(((float) (endInt & 255)) / 255.0f);
		float alphaDelta = (((float) ((endInt >> 24) & 255)) / 255.0f - startA) * fraction;
		float mixedR = toSrgb(startR + (endR - startR) * fraction) * 255.0f;
		float mixedG = toSrgb(startG + (endG - startG) * fraction) * 255.0f;
		float mixedB = toSrgb(startB + (endB - startB) * fraction) * 255.0f;
		return (Math.round((startA + alphaDelta) * 255.0f) << 24) | (Math.round(mixedR) << 16) | (Math.round(mixedG) << 8) | Math.round(mixedB);
	}

}
