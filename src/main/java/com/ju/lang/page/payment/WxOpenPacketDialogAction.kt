package com.ju.lang.page.payment

import unnamed.StringCipherUtil

// 打开红包：播放开红包动画，结束后领取赚豆并打开微信钱包
class WxOpenPacketDialogAction(internal val activity: TorreRixWxPacketActivity) : () -> Unit {
    override fun invoke() {
        activity.showBannerDialog(StringCipherUtil.encode(""), null) { WxOpenPacketDialogCallback(this)() }
    }
}
