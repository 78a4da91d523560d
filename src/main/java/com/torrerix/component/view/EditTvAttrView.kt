package com.torrerix.component.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** An editable line of a card: the page's theme colour tints its underline and its text. */
class EditTvAttrView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    fun setThemeColor(color: String) {
        val parsed = Color.parseColor(color)
        setTextColor(parsed)
        supportBackgroundTintList = ColorStateList.valueOf(parsed)
    }
}
