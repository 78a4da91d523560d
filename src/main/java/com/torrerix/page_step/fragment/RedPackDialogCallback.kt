/*
 * Called with the dialog's value: runs the fly animation, shows payouts, then sets the money text
 * to 0.
 */
package com.torrerix.page_step.fragment

class RedPackDialogCallback(private val observer: InitViewModelObserver) : (Float) -> Unit {

    override fun invoke(p1: Float) {
        observer.fragment.callStartFlyDialog(p1)
        observer.fragment.callShowPayouts()
        observer.fragment.callUpdateMoneyText(0f)
    }
}
