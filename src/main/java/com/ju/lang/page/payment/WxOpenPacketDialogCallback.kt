/*
 * Requests point info and, in its callback, opens the WeChat wallet dialog through the action's
 * activity.
 */
package com.ju.lang.page.payment

/**
 * 打开微信收益钱包
 */
class WxOpenPacketDialogCallback(private val action: WxOpenPacketDialogAction) :
    () -> Unit {
    override fun invoke() {
        action.activity.viewModel.requestPointInfo {
            action.activity.showWxWalletDialog()
        }
    }
}
