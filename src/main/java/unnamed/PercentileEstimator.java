/*
 * Estimates percentiles over a sliding window of weighted samples whose weights add up to at most
 * maxWeight. addSample keeps the list in insertion order so the oldest samples can be trimmed from
 * the front. getPercentile sorts the list by value and walks the cumulative weight. sortState
 * records the current order, so repeated calls of the same kind skip the sort. Samples removed
 * from the list are recycled through a small pool.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PercentileEstimator {

    /**
     * Records which order samples currently holds; SORT_UNSET makes sure the first sort of either
     * kind runs.
     */
    private static final int SORT_UNSET = -1;
    private static final int SORT_BY_VALUE = 0;
    private static final int SORT_BY_INDEX = 1;
    private static final int MAX_POOL_SIZE = 5;

    private static final Comparator<Sample> INDEX_COMPARATOR = (a, b) -> a.index - b.index;

    private static final Comparator<Sample> VALUE_COMPARATOR = (a, b) -> Float.compare(a.value, b.value);

    private final int maxWeight;
    private final ArrayList<Sample> samples;
    private final Sample[] pool;

    private int sortState;
    private int totalWeight;
    private int nextIndex;
    private int poolSize;

    /**
     * Creates a new percentile estimator.
     *
     * @param maxWeight The maximum weight which the estimator tracks. Samples are discarded if
     * their cumulative weight exceeds this value.
     */
    public PercentileEstimator(int maxWeight) {
        this.maxWeight = maxWeight;
        pool = new Sample[MAX_POOL_SIZE];
        samples = new ArrayList<>();
        sortState = SORT_UNSET;
    }

    /**
     * Sorts by increasing value.
     */
    private void sortByValue() {
        if (sortState != SORT_BY_VALUE) {
            Collections.sort(samples, VALUE_COMPARATOR);
            sortState = SORT_BY_VALUE;
        }
    }

    /**
     * Sorts by increasing index.
     */
    private void sortByIndex() {
        if (sortState != SORT_BY_INDEX) {
            Collections.sort(samples, INDEX_COMPARATOR);
            sortState = SORT_BY_INDEX;
        }
    }

    /**
     * Adds a new sample to the percentile estimator. The oldest samples are trimmed while the
     * cumulative weight exceeds the maximum weight.
     *
     * @param weight The sample weight.
     * @param value The sample value.
     */
    public void addSample(int weight, float value) {
        // 按index排序
        sortByIndex();
        // Reuses a recycled Sample when the pool has one; all of its fields are overwritten below.
        Sample newSample = poolSize > 0 ? pool[--poolSize] : new Sample();
        // The index increases with each call, so it records insertion order, which sortByIndex
        // restores after a sort by value.
        newSample.index = nextIndex++;
        newSample.weight = weight;
        newSample.value = value;
        samples.add(newSample);
        totalWeight += weight;
        // 权重窗口 weight window.
        while (totalWeight > maxWeight) {
            int excessWeight = totalWeight - maxWeight;
            // 最早的样本
            Sample firstSample = samples.get(0);
            if (firstSample.weight <= excessWeight) {
                // 总数的调整
                totalWeight -= firstSample.weight;
                samples.remove(0);
                if (poolSize < MAX_POOL_SIZE) {
                    // 回收到池中
                    pool[poolSize++] = firstSample;
                }
            } else {
                firstSample.weight -= excessWeight;
                totalWeight -= excessWeight;
            }
        }
    }

    /**
     * Resets the estimator.
     */
    public void reset() {
        // The pool is left untouched, so recycled samples survive a reset.
        samples.clear();
        sortState = SORT_UNSET;
        nextIndex = 0;
        totalWeight = 0;
    }

    /**
     * Computes the specified percentile estimate.
     *
     * @param percentile The requested percentile, in the range 0.0 to 1.0 inclusive.
     * @return The percentile estimate, or {@link Float#NaN} if no samples have been added.
     */
    public float getPercentile(float percentile) {
        // 按值排序
        sortByValue();
        // Example: values 1, 2 and 3, each of weight 1, with percentile 0.5 give desiredWeight
        // 1.5. The accumulated weight first reaches 1.5 at value 2, so 2 is returned. Percentile 0
        // returns the smallest value.
        float desiredWeight = percentile * totalWeight;
            int accumulatedWeight = 0;
        for (int i = 0; i < samples.size(); i++) {
            Sample currentSample = samples.get(i);
            //当前权重
            accumulatedWeight += currentSample.weight;
            if (accumulatedWeight >= desiredWeight) {
                return currentSample.value;
            }
        }
        // All samples have weight < desired weight. Return the largest, or NaN if there are none.
        return samples.isEmpty() ? Float.NaN : samples.get(samples.size() - 1).value;
    }

    public static class Sample {

        public int weight;
        public int index;
        public float value;

        private Sample() {
        }

    }

}
