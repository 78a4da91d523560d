package com.ju.lang.ad.constants

/**
 * Where the app's user came from, as TorreRixAdSdk.reportSource hands it to the ad SDK
 * (the number the SDK's request carries).
 */
enum class TorreRixAdSource(val type: Int) {
    NATURE(0),
    AD(1)
}
