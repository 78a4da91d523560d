package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * The automatic-strategy group of a load that bids its sources in parallel.
 */
public class AutoBidChainNode extends AutoChainNode {

    public AutoBidChainNode(SessionState session, PositionConfigBean positionConfig) {
        super(session, positionConfig);
        this.isBidding = true;
    }
}
