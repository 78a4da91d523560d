/*
 * Drives the first step of a fly animation. It stores a target point below the money layout in the
 * fragment's lastMoney and pendingMoney fields, shows flyView and disperses from the centre of the
 * root view. FlyStartAction, FlyTextShowAction and FlyHideRunnable carry on the chain, each
 * reaching the fragment through the step before it.
 */
package com.torrerix.page_step.fragment

import android.util.Log
import android.view.View

import unnamed.StringCipherUtil

/**
 * amount is the value shown later as the added tip.
 */
class FlyDialogRunnable(val fragment: StepFragment, val amount: Float) : Runnable {

    override fun run() {
        Log.d(fragment.logTag, StringCipherUtil.decrypt(""))
        // Fly target: bottom centre of the money layout
        fragment.lastMoney = fragment.binding.moneyLayout.x + fragment.binding.moneyLayout.width / 2.0f
        fragment.pendingMoney = fragment.binding.moneyLayout.y + fragment.binding.moneyLayout.height
        fragment.binding.flyView.setTarget(fragment.lastMoney, fragment.pendingMoney)
        fragment.binding.flyView.visibility = View.VISIBLE
        // Passing this lets the next stages reach the fragment and amount.
        fragment.binding.flyView.startDispersion(
            fragment.binding.root.width / 2.0f,
            fragment.binding.root.height / 2.0f,
            100f,
            FlyStartAction(this)
        )
    }
}
