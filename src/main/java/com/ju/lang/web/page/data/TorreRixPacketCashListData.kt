package com.ju.lang.web.page.data

/** The cash-out options of the red-packet page. */
data class TorreRixPacketCashListData(
    val list: List<TorreRixPacketCashItemData>?
)

/** One cash-out option: its id, the amount, and the rule that keeps it closed (empty when it is open). */
data class TorreRixPacketCashItemData(
    val id: Long,
    val withdrawAmount: String?,
    val rule: String?
)
