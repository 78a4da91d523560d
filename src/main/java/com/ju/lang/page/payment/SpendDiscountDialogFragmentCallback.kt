package com.ju.lang.page.payment

// 折扣弹框点击：播广告后显示横幅
class SpendDiscountDialogFragmentCallback(private val action: SpendDiscountDialogShowAction) : () -> Unit {
    override fun invoke() {
        SpendDiscountDialogAction(action.activity)()
    }
}
