package com.ju.lang.page.payment.data

/** One red packet of the WeChat packet list: whether it has been received. */
data class TorreRixWxPacket(var receive: Boolean = false)
