/*
 * Keeps count, minimum, maximum, mean and sum of squared deviations, updated one value at a time
 * without storing the values. Each getter returns NaN until enough values exist: one for mean, min
 * and max, and two for variance and standard deviation.
 */
package unnamed;

public class RunningStats {

    private int count = 0;
    private double mean = 0.0;
    private double min = 0.0;
    private double max = 0.0;
    private double sumSquares = 0.0;

    public void add(double in) {
        count++;
        // The first value sets both min and max, so their 0.0 start values never take part in a
        // comparison.
        min = count == 1 ? in : Math.min(min, in);
        max = count == 1 ? in : Math.max(max, in);
        // Incremental update of the mean and the sum of squared deviations
        final double delta = in - mean;
        mean += delta / count;
        // Example: adding 2 gives mean 2 and sumSquares 0; adding 4 gives delta 2, mean 3 and
        // sumSquares 0 + 2*2*1/2 = 2, so the variance is 2/1 = 2.
        sumSquares += delta * delta * (count - 1) / count;
    }

    public double getStdDev() {
        // Returns NaN for fewer than two values, because the square root of NaN is NaN.
        return Math.sqrt(getVariance());
    }

    public int getCount() {
        return count;
    }

    public double getVariance() {
        // Sample variance divides by count - 1, so it is undefined for fewer than two values.
        if (count < 2) {
            return Double.NaN;
        } else {
            return sumSquares / (count - 1);
        }
    }

    public double getMean() {
        if (count < 1) {
            return Double.NaN;
        }
        return mean;
    }

    public double getMax() {
        if (count < 1) {
            return Double.NaN;
        } else {
            return max;
        }
    }

    public double getMin() {
        if (count < 1) {
            return Double.NaN;
        } else {
            return min;
        }
    }
}
