package com.torrerix.component.util.Ding

import android.content.Context
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.TextView

/** Points the user at the inputs of a form that are still empty: the first one takes the focus, each one shakes. */
object RemindUtil {

    fun remind(context: Context, inputs: List<TextView>) {
        val empty = inputs.filter { it.text.isNullOrBlank() }
        empty.firstOrNull()?.requestFocus()
        empty.forEach { shake(it) }
    }

    fun remindInputs(context: Context, inputs: List<TextView>) = remind(context, inputs)

    private fun shake(view: TextView) {
        view.startAnimation(TranslateAnimation(0f, 12f, 0f, 0f).apply {
            duration = 400
            interpolator = CycleInterpolator(3f)
        })
    }
}
