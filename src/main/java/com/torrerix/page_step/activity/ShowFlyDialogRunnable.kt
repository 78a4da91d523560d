/*
 * Runs on the activity's views: it aims flyView at the bottom centre of crashOutBg, shows it and
 * starts a dispersion from the root view's centre. Once the dispersion finishes, it aims again and
 * starts the flight with a FlyStartCallback that wraps this runnable.
 */
package com.torrerix.page_step.activity

import android.util.Log
import android.view.View
import unnamed.StringCipherUtil

class ShowFlyDialogRunnable(val activity: AudioActivity, val amount: Float) :
    Runnable {
    override fun run() {
        Log.d(
            activity.className,
            StringCipherUtil.decrypt("")
        )

        // 计算飞行目标终点：对话框背景居中底部
        val dialogCenterX = activity.binding.crashOutBg.x + activity.binding.crashOutBg.width / 2f
        // Y adds the full height, so the target is the bottom edge; for example, y 400 and height
        // 200 give 600.
        val dialogCenterY = activity.binding.crashOutBg.y + activity.binding.crashOutBg.height
        activity.binding.flyView.setTarget(dialogCenterX, dialogCenterY)
        activity.binding.flyView.visibility = View.VISIBLE

        // 中心位置向四周炸开
        activity.binding.flyView.startDispersion(
            activity.binding.root.width / 2f,
            activity.binding.root.height / 2f,
            100f
        ) {
            // 炸开完成后，飞向目标点
            activity.binding.flyView.setTarget(dialogCenterX, dialogCenterY)
            activity.binding.flyView.startFlying(FlyStartCallback(this))
        }
    }
}
