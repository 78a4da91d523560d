/*
 * Stores one fly target in object-wide state and shows a FlyViewDialog that starts at the screen
 * centre and heads to that target. setFlyTarget must run before startFly, or the target stays at
 * 0,0. Later calls to setFlyTarget overwrite the target for every caller.
 */
package com.torrerix.page_step.utils

import android.content.Context
import com.torrerix.page_step.dialog.FlyViewDialog

object FlyDialogUtils {

    private var flyTargetX = 0F
    private var flyTargetY = 0F

    fun setFlyTarget(targetX: Float, targetY: Float) {
        this.flyTargetX = targetX
        this.flyTargetY = targetY
    }

    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    // Flies from the screen centre towards the stored target position
    fun startFly(context: Context, callback: () -> Unit) {
        // Centre comes from the display metrics; for example, 1080 by 2340 pixels gives 540, 1170.
        val screenCenterX = getScreenWidth(context) / 2f
        val screenCenterY = getScreenHeight(context) / 2f
        // Declared before it is built so the callback lambda can reference the dialog, dismiss it
        // and then invoke the caller's callback.
        var dialog: FlyViewDialog? = null
        dialog = FlyViewDialog(
            context = context,
            centerX = screenCenterX,
            centerY = screenCenterY,
            targetX = flyTargetX,
            targetY = flyTargetY,
            callback = {
                dialog?.dismiss()
                callback()
            }
        )
        dialog.show()
    }
}
