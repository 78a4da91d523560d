package com.ju.lang.ad.constants

/**
 * The kinds of ads the pages ask the ad layer for, with the number that stands for each in the
 * ad data they pass around (BusinessAdData, AdLoadListener2.adType).
 */
enum class TorreRixAdType(val type: Int) {
    ERROR(-1),
    SPLASH(1),
    INTERACTION(2),
    FULL_VIDEO(3)
}
