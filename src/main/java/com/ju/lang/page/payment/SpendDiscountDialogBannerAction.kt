package com.ju.lang.page.payment

// 折扣横幅播完：显示折扣成功弹框
class SpendDiscountDialogBannerAction(private val activity: TorreRixSpendActivity) : () -> Unit {
    override fun invoke() {
        activity.showSpendDiscountSuccessDialog()
    }
}
