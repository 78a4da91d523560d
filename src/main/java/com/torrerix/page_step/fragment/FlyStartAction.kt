/*
 * Second step: sets the stored target on flyView again, then starts flying with FlyTextShowAction
 * next.
 */
package com.torrerix.page_step.fragment

class FlyStartAction(val dialog: FlyDialogRunnable) : () -> Unit {

    override fun invoke() {
        dialog.fragment.binding.flyView.setTarget(dialog.fragment.lastMoney, dialog.fragment.pendingMoney)
        dialog.fragment.binding.flyView.startFlying(FlyTextShowAction(this))
    }
}
