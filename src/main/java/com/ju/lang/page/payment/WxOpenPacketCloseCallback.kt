package com.ju.lang.page.payment

// 开红包广告关闭：打开红包
internal class WxOpenPacketCloseCallback(private val callback: WxOpenPacketFragmentCallback) : () -> Unit {
    override fun invoke() {
        WxOpenPacketDialogAction(callback.activity)()
    }
}
