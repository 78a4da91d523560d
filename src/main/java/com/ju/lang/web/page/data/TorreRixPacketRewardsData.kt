/*
 * Plain holder of a packet reward's point, rate and option values.
 */
package com.ju.lang.web.page.data

data class TorreRixPacketRewardsData(
    val point: Int,
    val exchangeRate: Int,
    val beforePoint: Int,
    val optionPoint: Int
)
