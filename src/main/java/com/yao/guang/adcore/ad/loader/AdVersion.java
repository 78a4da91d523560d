package com.yao.guang.adcore.ad.loader;

/**
 * The ad networks the mediation knows, each with the lowest SDK version code (and its name) that the
 * mediation accepts; the network adapters here are stand-ins, so any version (0 and up) is accepted.
 */
public enum AdVersion {
    BAIDU, Bingomobi, CSJ, CSJMediation, GDT, KuaiShou, METEOR, MOBVISTA, MUSTANG, OPPO, Sigmob, TANX, TopOn, VIVO, Vloveplay, ZJ;

    private final int targetCode;
    private final String targetName;

    AdVersion() {
        this.targetCode = 0;
        this.targetName = name();
    }

    public int getTargetCode() {
        return targetCode;
    }

    public String getTargetName() {
        return targetName;
    }
}
