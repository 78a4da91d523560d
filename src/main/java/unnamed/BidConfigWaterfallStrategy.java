package unnamed;

/**
 * The strategy of a bidding queue whose position is served from its bid sources alone: the
 * bids decide the price, so the queue is priced.
 */
public class BidConfigWaterfallStrategy extends DefaultWaterfallStrategy {

    public BidConfigWaterfallStrategy(AdQueueManager manager) {
        super(manager);
    }
}
