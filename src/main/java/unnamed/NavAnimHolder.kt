/*
 * One shared NavOptions instance, built on first access, pairing slide animations for forward
 * navigation with fades for popping back.
 */
package unnamed

import androidx.navigation.NavOptions

object NavAnimHolder {
    val navOptions: NavOptions = NavOptions.Builder()
        .setEnterAnim(android.R.anim.slide_in_left)    // 新页面进入的动画
        .setExitAnim(android.R.anim.slide_out_right) // 当前页面离开的动画
        .setPopEnterAnim(android.R.anim.fade_in)        // 返回时页面重新进入的动画
        .setPopExitAnim(android.R.anim.fade_out)        // 出栈页面离开的动画
        .build()
}
