package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

/** The older rounded input of the album pages; its pages reach the text through [editText]. */
open class RoundEditTextOld @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : RoundEditText(context, attrs, defStyleAttr) {

    val editText: EditText
        get() = this
}
