package com.yao.guang.statistics.cache;

import android.content.Context;

import org.json.JSONObject;

import unnamed.EventSink;
import unnamed.SdkFacade;
import unnamed.StatUploader;
import unnamed.StringCipherUtil;

/**
 * The statistics cache: where its database lives (StatDatabaseHolder), and the one store that
 * events are put into (stored in that database, uploaded in batches by StatUploader) and flushed.
 */
public class StatCacheManager {

    private static volatile StatCacheManager instance;
    private final EventSink sink;

    private StatCacheManager(Context context) {
        sink = new StatUploader(context);
    }

    public static Context getContext() {
        return SdkFacade.getApp();
    }

    public static StatCacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (StatCacheManager.class) {
                if (instance == null) {
                    instance = new StatCacheManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void put(String eventName, JSONObject event) {
        sink.put(eventName, event);
    }

    /** Stores the device's details (DeviceInfoBuilder) as an event of their own. */
    public void put(JSONObject deviceInfo) {
        sink.put(StringCipherUtil.encode(""), deviceInfo);
    }

    public void flush() {
        sink.flush();
    }
}
