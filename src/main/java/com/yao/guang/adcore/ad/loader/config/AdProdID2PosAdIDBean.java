package com.yao.guang.adcore.ad.loader.config;

/**
 * Maps a product's own position id to the ad server's position id.
 */
public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}
