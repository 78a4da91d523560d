package com.ju.lang.page.payment

// 提现横幅播完：去加速弹框
class AmountPayBannerCallback(private val action: AmountPayDialogAction) : () -> Unit {
    override fun invoke() {
        action.activity.showSpeedDialog()
    }
}
