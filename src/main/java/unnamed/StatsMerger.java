package unnamed;

import com.google.common.math.Stats;

import java.util.function.BinaryOperator;

public final class StatsMerger implements BinaryOperator<StatsCollector> {

    public static final StatsMerger INSTANCE = new StatsMerger();

    @Override
    public final StatsCollector apply(StatsCollector stats, StatsCollector stats1) {
        Stats._lambda$toStats$1(stats, stats1);
        return stats;
    }

}
