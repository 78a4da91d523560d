/*
 * Hides the fly view, reaching the activity's binding through the chain of outer references.
 */
package com.torrerix.page_step.activity

import android.view.View

internal class PayoutsActivityShowFlyDialog1111(private val outer: PayoutsActivityShowFlyDialog111):Runnable{
    override fun run() {
        outer.outer.outer.outer.binding.flyView.visibility= View.GONE
    }
}
