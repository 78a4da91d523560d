/*
 * Starts a fly animation on the payout screen when run: the fly view is aimed at the bottom centre
 * of the totalMoney view and starts dispersing from the centre of the root view.
 */
package com.torrerix.page_step.activity

import android.view.View

class PayoutsActivityShowFlyDialog1 (val activity: PayoutsActivity) : Runnable{
    val outer: PayoutsActivity get() = activity

    override fun run() {
        // The target is computed from view positions and sizes, which are only valid after layout,
        // so this Runnable is meant to run once the views are measured.
        val x = activity.binding.totalMoney.x + activity.binding.totalMoney.width / 2f
        val y = activity.binding.totalMoney.y + activity.binding.totalMoney.height
        activity.binding.flyView.setTarget(x, y)
        activity.binding.flyView.visibility = View.VISIBLE
        // A PayoutsActivityShowFlyDialog11 is built from this Runnable and the same target point,
        // then handed to startDispersion.
        activity.binding.flyView.startDispersion(
            activity.binding.root.width / 2f, activity.binding.root.height / 2f,
            100f, PayoutsActivityShowFlyDialog11(
                this, x, y
            )
        )
    }
}
