package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/** A ConstraintLayout with rounded corners: its background colour is drawn as a rounded rectangle and its content is clipped to it. */
open class RoundConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val round = RoundDelegate(this)

    fun setRadius(radius: Int) = round.setRadius(radius)

    override fun setBackgroundColor(color: Int) {
        background = round.background(color)
    }
}
