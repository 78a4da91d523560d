package com.yao.guang.adcore.global;

/**
 * The kind of ad a loader serves.
 */
public enum AdSourceType {
    ERROR,
    OTHER,
    SPLASH,
    BANNER,
    FEED,
    INTERACTION,
    REWARD_VIDEO,
    FULL_VIDEO
}
