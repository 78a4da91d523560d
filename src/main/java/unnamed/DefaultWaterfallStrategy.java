package unnamed;

/**
 * The strategy of a bidding queue that orders its sources by the config alone: the queue starts
 * its waterfall groups and settles on the best loaded ad when its waiting time is over.
 */
public class DefaultWaterfallStrategy implements AdListener {
    protected final AdQueueManager manager;

    public DefaultWaterfallStrategy(AdQueueManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean canStart() {
        return !manager.isEmpty() || manager.group != null;
    }

    @Override
    public void dispatch() {
        if (manager.group != null) {
            manager.group.onAttached();
        }
    }

    @Override
    public void prepare() {
        dispatch();
    }

    @Override
    public void refreshState() {
    }

    @Override
    public Runnable getReportTask() {
        return manager::onAdReady;
    }
}
