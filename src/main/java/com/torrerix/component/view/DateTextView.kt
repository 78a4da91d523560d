package com.torrerix.component.view

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import java.util.Date

/** A text widget of JSON pages that shows today's date, in the device's date format. */
class DateTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RoundTextView(context, attrs) {

    init {
        text = DateFormat.getDateFormat(context).format(Date())
    }
}
