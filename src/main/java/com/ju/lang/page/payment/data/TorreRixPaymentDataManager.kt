package com.ju.lang.page.payment.data

/**
 * State shared by the payment pages of one visit: the count-down seconds and the entry type that the
 * opening Intent carries, the moment the sprint count-down started, and whether the last page of each kind
 * is gone (a page that finds its kind still open finishes at once, so a page is never stacked twice).
 */
object TorreRixPaymentDataManager {
    // 每个弹框倒计时秒数
    @JvmField
    var COUNT_DOWN_TIME = 3

    // 入口类型，决定广告位
    @JvmField
    var FROM_TYPE = 1

    // 冲刺倒计时开始时间，0 为未开始
    @JvmField
    var SPRINT_START_TIME = 0L

    // 提现页(BaseActivity / 0元购)已销毁，可再打开
    @JvmField
    var DESTROY = true

    @JvmField
    var FIRST_START = true

    // 消费页已销毁，可再打开
    @JvmField
    var SPEND_DESTROY = true

    @JvmField
    var SPEND_FIRST_START = true
}
