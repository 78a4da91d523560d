package com.yao.guang.base.log;

import unnamed.StringCipherUtil;

/** The SDK's log categories; each stands for the text that marks its log lines (LogConfigFilter). */
public enum LogConfigE {
    USER_TAG(StringCipherUtil.encode("")),
    AD_LOAD(StringCipherUtil.encode("")),
    AUTO_AD_LOAD(StringCipherUtil.encode("")),
    HIGH_ECPM(StringCipherUtil.encode("")),
    AD_SOURCE(StringCipherUtil.encode("")),
    AD_STATIST_LOG(StringCipherUtil.encode("")),
    AD_STAT_UPLOAD_TAG(StringCipherUtil.encode("")),
    RECORD_AD_SHOW_COUNT(StringCipherUtil.encode("")),
    NET_REQUEST(StringCipherUtil.encode("")),
    INNER_SENSORS_DATA(StringCipherUtil.encode("")),
    WIND_CONTROL(StringCipherUtil.encode("")),
    BEHAVIOR(StringCipherUtil.encode("")),
    PUSH(StringCipherUtil.encode("")),
    AD_LOADER_INTERCEPT(StringCipherUtil.encode("")),
    AD_CACHE_NOTIFY(StringCipherUtil.encode("")),
    AD_CACHE_POOL(StringCipherUtil.encode(""));

    private final String value;

    LogConfigE(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
