package com.ju.lang.web.page.data

/** A luck draw's prize: its place in the ring, its type (2: points, else cash), the points, the cash-out id and the new record. */
data class TorreRixPacketLuckResultData(
    val position: Int,
    val type: Int,
    val point: Int,
    val cashOutId: Long?,
    val userLeLuckDrawRecord: TorreRixPacketLuckData?
)
