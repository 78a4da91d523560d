package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * A waterfall group of a position of the automatic strategy: it starts empty, and its sources
 * are the ones the server orders for the prices it was sent.
 */
public class AutoChainNode extends AdWaterfallRequest {
    protected final PositionConfigBean positionConfig;
    private long elapsed;

    public AutoChainNode(SessionState session, PositionConfigBean positionConfig) {
        super(session);
        this.positionConfig = positionConfig;
    }

    /** How long the server took to answer. */
    public void setElapsed(long elapsed) {
        this.elapsed = elapsed;
    }

    public long getElapsed() {
        return elapsed;
    }

    /** Fills the group with the sources of the server's answer, in its order. */
    public void setConfig(PositionConfigBean config) {
        if (config == null || config.getAdConfig() == null) {
            return;
        }
        for (PositionConfigBean.PositionConfigItem item : config.getAdConfig()) {
            AdLoader loader = AdLoaderDispatcher.createLoader(slotId, context, item, eventListener, adConfig,
                    null, timestamp, sourceName, adSource, 0);
            if (loader != null) {
                loader.setPositionConfig(config);
                addLoader(loader);
            }
        }
    }
}
