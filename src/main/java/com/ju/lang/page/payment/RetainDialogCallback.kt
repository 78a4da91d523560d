package com.ju.lang.page.payment

// 挽留广告播完：去用户列表
class RetainDialogCallback(private val action: WxRetainDialogAction) : () -> Unit {
    override fun invoke() {
        action.activity.showUserListDialog()
    }
}
