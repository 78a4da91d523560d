package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A FrameLayout with rounded corners: its background colour is drawn as a rounded rectangle and its content is clipped to it. */
open class RoundFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val round = RoundDelegate(this)

    fun setRadius(radius: Int) = round.setRadius(radius)

    override fun setBackgroundColor(color: Int) {
        background = round.background(color)
    }
}
