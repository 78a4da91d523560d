package com.ju.lang.page.payment

// 挽留广告播完：去用户列表
class RetainDialogAdCompleted(private val activity: TorreRixSpendActivity) : () -> Unit {
    override fun invoke() {
        activity.showUserListDialog()
    }
}
