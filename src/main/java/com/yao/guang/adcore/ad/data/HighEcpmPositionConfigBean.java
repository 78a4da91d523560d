package com.yao.guang.adcore.ad.data;

import java.util.List;

/**
 * The pools of high-price and fallback ads that are kept loaded ahead of the positions.
 */
public class HighEcpmPositionConfigBean {

    public List<HighEcpmPositionConfigItem> poolConfigs;
    public List<HighEcpmPositionConfigItem> errorPoolConfigs;
    public List<HighEcpmPositionConfigItem> bottomAdPoolConfigs;
    public List<HighEcpmPositionConfigItem> errorBottomAdPoolConfigs;

    /**
     * A pool of high-price ads kept loaded for a position, with its cache size and refresh timing.
     */
    /**
     * A pool of high-price ads kept loaded for a position, with its cache size and refresh timing.
     */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        public int minCacheCount;
        public int maxDuration;
        public int minDuration;
        public int stepCount;
        /** Ads of this pool whose price is under this limit are not used. */
        public Double bidLimitEcpm;
    }
}
