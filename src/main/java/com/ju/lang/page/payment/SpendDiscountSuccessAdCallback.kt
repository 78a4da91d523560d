package com.ju.lang.page.payment

// 折扣成功广告播完：去发财弹框
class SpendDiscountSuccessAdCallback(private val action: SpendDiscountSuccessFragmentAction) : () -> Unit {
    override fun invoke() {
        action.activity.showGetMoneyDialog()
    }
}
