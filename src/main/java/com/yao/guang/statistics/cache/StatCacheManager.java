package com.yao.guang.statistics.cache;

import android.content.Context;

import unnamed.SdkFacade;

/** The statistics cache: where its database lives (StatDatabaseHolder). */
public class StatCacheManager {

    public static Context getContext() {
        return SdkFacade.getApp();
    }
}
