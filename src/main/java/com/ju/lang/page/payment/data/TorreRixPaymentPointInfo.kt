package com.ju.lang.page.payment.data

/** The server's answer to a points request: the points just added and how many points make one unit of money. */
data class TorreRixPaymentPointInfo(
    val addPoint: Int = 0,
    val exchangeRate: Int = 1
)
