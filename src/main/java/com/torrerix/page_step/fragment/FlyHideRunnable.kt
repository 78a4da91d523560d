/*
 * Last step of the fly chain: hides the added-amount tip and the fly view.
 */
package com.torrerix.page_step.fragment

import android.view.View

class FlyHideRunnable(private val show: FlyTextShowAction) : Runnable {

    override fun run() {
        show.start.dialog.fragment.binding.addTips.visibility = View.GONE
        show.start.dialog.fragment.binding.flyView.visibility = View.GONE
    }
}
