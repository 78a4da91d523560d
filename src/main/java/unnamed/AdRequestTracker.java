package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.ArrayList;
import java.util.List;

/**
 * The loaders made for one request of a position, and the bidding queue they were handed to.
 */
public class AdRequestTracker {
    private final String positionId;
    private final List<AdLoader> loaders = new ArrayList<>();
    private AdQueueManager queue;

    public AdRequestTracker(String positionId) {
        this.positionId = positionId;
    }

    public void trackLoader(AdLoader loader) {
        if (loader != null) {
            loaders.add(loader);
        }
    }

    /** Binds the tracked loaders to the queue that bids them; the queue may be null. */
    public void bindQueue(AdQueueManager queue, String positionId) {
        this.queue = queue;
    }

    public List<AdLoader> getLoaders() {
        return loaders;
    }

    public AdQueueManager getQueue() {
        return queue;
    }

    public String getPositionId() {
        return positionId;
    }
}
