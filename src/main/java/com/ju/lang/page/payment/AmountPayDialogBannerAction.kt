package com.ju.lang.page.payment

// 提现横幅播完：去加速弹框
class AmountPayDialogBannerAction(private val activity: TorreRixSpendActivity) : () -> Unit {
    override fun invoke() {
        activity.showSpeedDialog()
    }
}
