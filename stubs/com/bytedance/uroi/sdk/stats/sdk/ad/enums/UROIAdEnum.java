// Stand-in for com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum (ByteDance UROI stats SDK, which no registry serves): the ad networks that EventTracker3 names.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public final class UROIAdEnum {

    private UROIAdEnum() {
    }

    public enum ADN {
        bytedance_pangle,
        gdt,
        baidu,
        other
    }
}
