package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** A round spot: its background colour is drawn as a circle. */
open class RoundCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val round = RoundDelegate(this).apply { setCircle(true) }

    override fun setBackgroundColor(color: Int) {
        background = round.background(color)
    }
}
