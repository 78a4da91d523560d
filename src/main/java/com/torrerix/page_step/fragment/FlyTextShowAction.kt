/*
 * Third step: shows the amount in addTips with a plus prefix, then hides it and flyView.
 */
package com.torrerix.page_step.fragment

import android.os.Handler
import android.os.Looper
import android.view.View

import unnamed.StringCipherUtil

class FlyTextShowAction(val start: FlyStartAction) : () -> Unit {

    override fun invoke() {
        start.dialog.fragment.binding.addTips.text = "+" + String.format(StringCipherUtil.decrypt(""), start.dialog.amount)
        start.dialog.fragment.binding.addTips.visibility = View.VISIBLE
        // The hide is posted to the main looper, so it runs on the UI thread 1000 ms later.
        Handler(Looper.getMainLooper()).postDelayed(FlyHideRunnable(this), 1000L)
    }
}
