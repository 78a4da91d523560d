package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image view with rounded corners, or round: its image and background are clipped to that shape. */
open class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val round = RoundDelegate(this)

    fun setCornerRadius(radius: Int) = round.setRadius(radius)

    fun setCircle(circle: Boolean) = round.setCircle(circle)

    override fun setBackgroundColor(color: Int) {
        background = round.background(color)
    }
}
