package com.torrerix.page_step.activity

/**
 * 飞行结束后展示奖励（FlyRewardShowAction）
 */
class FlyStartCallback(val task: ShowFlyDialogRunnable) : () -> Unit {
    override fun invoke() {
        FlyRewardShowAction(this).invoke()
    }
}

/** The fly step that FlyRewardShowAction finishes: the same callback under the name that action gives it. */
typealias FlyRewardStep = FlyStartCallback
