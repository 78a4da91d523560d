package unnamed;

/**
 * The strategy of a bidding queue whose position is served from its bid sources alone: the
 * bids decide the price, so the queue is priced, and it waits for no waterfall request.
 */
public class BidConfigWaterfallStrategy extends DefaultWaterfallStrategy {

    public BidConfigWaterfallStrategy(AdQueueManager manager) {
        super(manager);
    }

    @Override
    public boolean canStart() {
        manager.requested = true;
        manager.requestEmpty = true;
        return super.canStart();
    }
}
