package com.yao.guang.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The fallback ("bottom") ad pools kept loaded for when a position has nothing better: the pools that
 * the server configured, and those it answered with an error for.
 */
public class BottomAdPoolConfig {

    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig() {
    }

    public BottomAdPoolConfig(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> bottomAdPoolConfigs,
                              List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> errorBottomAdPoolConfigs) {
        this.poolConfigs = new ArrayList<>();
        if (bottomAdPoolConfigs != null) {
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem src : bottomAdPoolConfigs) {
                SuccessPositionConfigItem item = copy(src, new SuccessPositionConfigItem());
                item.minCacheAdCount = src.minCacheCount;
                poolConfigs.add(item);
            }
        }
        this.errorPoolConfigs = new ArrayList<>();
        if (errorBottomAdPoolConfigs != null) {
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem src : errorBottomAdPoolConfigs) {
                ErrorPositionConfigItem item = copy(src, new ErrorPositionConfigItem());
                item.errorMsg = src.errorMsg;
                errorPoolConfigs.add(item);
            }
        }
    }

    private static <T extends PositionConfigBean> T copy(PositionConfigBean src, T dst) {
        dst.setAdPosId(src.getAdPosId());
        dst.setVAdPosId(src.getVAdPosId());
        dst.setAdPositionType(src.getAdPositionType());
        dst.setAdPoolId(src.getAdPoolId());
        dst.setAdPoolName(src.getAdPoolName());
        dst.setAdConfig(src.getAdConfig());
        dst.setBidConfigs(src.getBidConfigs());
        return dst;
    }

    /** A fallback pool: a position config whose ads are kept loaded in the pool. */
    public static class BottomAdPoolConfigItem extends PositionConfigBean {
    }

    /** A pool the server configured, with the number of ads to keep loaded in it. */
    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
        public int minCacheAdCount;
    }

    /** A pool the server could not configure; its reason is in errorMsg. */
    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
    }
}
