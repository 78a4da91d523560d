/*
 * Shows the reward amount of the step's task as a "+" tip, then hides both the tip and the fly
 * view one second later.
 */
package com.torrerix.page_step.activity

import android.os.Looper
import unnamed.StringCipherUtil

class FlyRewardShowAction(
    private val step: FlyRewardStep
) : () -> Unit {


    override fun invoke() {
        step.task.activity.binding.addTips.text = "+" + String.format(
            StringCipherUtil.encode(""), step.task.amount
        )
        step.task.activity.binding.addTips.visibility = android.view.View.VISIBLE
        // The hide runs on the main looper, so it touches the views on the UI thread after the
        // 1000 ms delay.
        android.os.Handler(Looper.getMainLooper()).postDelayed({
            step.task.activity.binding.addTips.visibility = android.view.View.GONE
            step.task.activity.binding.flyView.visibility = android.view.View.GONE
        }, 1000)

    }

}
