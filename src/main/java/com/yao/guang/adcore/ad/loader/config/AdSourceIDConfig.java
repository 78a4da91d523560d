package com.yao.guang.adcore.ad.loader.config;

/**
 * The account of one ad network (platform): the ids and keys its SDK is started with, and the
 * bid type used for it.
 */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;

    @Override
    public String toString() {
        return platform + " " + appId + " " + bidType;
    }
}
