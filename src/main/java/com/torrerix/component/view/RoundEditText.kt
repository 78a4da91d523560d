package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** An edit text with rounded corners: its background colour is drawn as a rounded rectangle and its content is clipped to it. */
open class RoundEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val round = RoundDelegate(this)

    fun setRadius(radius: Int) = round.setRadius(radius)

    override fun setBackgroundColor(color: Int) {
        background = round.background(color)
    }
}
