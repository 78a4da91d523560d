package com.yao.guang.adcore.ad.data;

import java.util.List;

/**
 * The server's preload plan: which positions to load ahead of time, in order, and how many loads
 * may run at once.
 */
public class PreLoadBean {

    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    /**
     * One position to preload: its real and virtual position ids and whether the cache is refilled
     * when it runs empty or re-bid while it still holds an ad.
     */
    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
        public boolean cacheEmptyAutoPush;
        public boolean cacheNotEmptyAutoBidding;

        public boolean isCacheEmptyAutoPush() {
            return cacheEmptyAutoPush;
        }

        public boolean isCacheNotEmptyAutoBidding() {
            return cacheNotEmptyAutoBidding;
        }
    }
}
