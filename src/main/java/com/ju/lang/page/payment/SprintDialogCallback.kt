package com.ju.lang.page.payment

// 冲刺广告播完：去发财弹框
class SprintDialogCallback(private val action: SprintDialogAction) : () -> Unit {
    override fun invoke() {
        action.activity.showGetMoneyDialog()
    }
}
