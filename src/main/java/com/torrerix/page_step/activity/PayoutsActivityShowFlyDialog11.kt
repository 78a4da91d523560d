/*
 * Aims the fly view at the given x, y point and starts its flight, passing a callback that wraps
 * this step.
 */
package com.torrerix.page_step.activity

/**
 * 执行飞行动画
 */
internal class PayoutsActivityShowFlyDialog11(val outer: PayoutsActivityShowFlyDialog1, private val x: Float, private val y: Float): () -> Unit{
    override fun invoke() {
         outer.outer.binding.flyView.setTarget(x, y)
         outer.outer.binding.flyView.startFlying(PayoutsActivityShowFlyDialog111(this))
     }
}
