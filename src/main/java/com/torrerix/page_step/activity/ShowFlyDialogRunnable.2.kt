package com.torrerix.page_step.activity

import android.view.View

class ShowFlyDialogRunnable (val activity: PayoutsActivity) : Runnable{
    override fun run() {
        val x = activity.binding.totalMoney.x + activity.binding.totalMoney.width / 2f
        val y = activity.binding.totalMoney.y + activity.binding.totalMoney.height
        activity.binding.flyView.setTarget(x, y)
        activity.binding.flyView.visibility = View.VISIBLE
        activity.binding.flyView.startDispersion(
            activity.binding.root.width / 2f, activity.binding.root.height / 2f,
            100f, ShowFlyDialogCallback(
                this, x, y
            )
        )
    }
}
