package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * The strategy of a bidding queue: when it may start, how it prices its sources and what it
 * reports when its time runs out.
 */
public interface AdListener {

    /** Whether the queue may start loading now. */
    boolean canStart();

    /** Sends out what the strategy has gathered (prices, results). */
    void dispatch();

    /** Gets the strategy ready before the queue loads. */
    void prepare();

    /** Updates the strategy after a loader's state changed. */
    void refreshState();

    /** The task run when the queue's waiting time is over. */
    Runnable getReportTask();

    /** Whether the strategy keeps {@code next} from being shown in place of {@code current}. */
    default boolean intercept(AdLoader current, AdLoader next) {
        return false;
    }
}
