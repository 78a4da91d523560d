package com.torrerix.component.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.torrerix.component.data.DateInfo

/** The date picker at the bottom of the screen, starting at [date] when one is given. */
class DatePicketBottomDialog(
    context: Context,
    date: DateInfo?,
    onDateSelectedListener: (DateInfo) -> Unit
) : DatePickerDialog(context, date, onDateSelectedListener) {

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getDialogWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT
}
