package com.torrerix.page_step.activity

import android.os.Handler
import android.os.Looper

/**
 * 飞行结束：稍后隐藏飞行视图
 */
internal class PayoutsActivityShowFlyDialog111(val outer: PayoutsActivityShowFlyDialog11) : () -> Unit {
    override fun invoke() {
        Handler(Looper.getMainLooper()).postDelayed(PayoutsActivityShowFlyDialog1111(this), 1000)
    }
}
