/*
 * Merges two StatsAccumulators by adding the second's statistics into the first and returning that
 * same first object, which is changed in place.
 */
package unnamed;


import java.util.function.BinaryOperator;
import com.google.common.math.StatsAccumulator;

public final class StatsMerger implements BinaryOperator<StatsAccumulator> {

    public static final StatsMerger INSTANCE = new StatsMerger();

    @Override
    public final StatsAccumulator apply(StatsAccumulator stats, StatsAccumulator stats1) {
        stats.addAll(stats1);
        return stats;
    }

}
