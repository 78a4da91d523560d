package com.torrerix.component.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView

/**
 * A text widget of JSON pages whose one line of text scrolls across it (a marquee) when it is too long.
 * WidgetViewBuilder applies the text properties to [textView] and the corner radius to the widget.
 */
class ScrollTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RoundFrameLayout(context, attrs) {

    val textView = TextView(context).apply {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
        isSelected = true
    }

    init {
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
