package com.torrerix.component.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet

/** A text widget of JSON pages whose text is underlined. */
class UnderlineTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RoundTextView(context, attrs) {

    init {
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
