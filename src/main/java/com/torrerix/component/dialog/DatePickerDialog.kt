package com.torrerix.component.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.data.DateInfo
import com.torrerix.component.databinding.ComponentDialogDatePickerBinding

/** Picks a date (today at first); confirming hands it over. */
open class DatePickerDialog(
    context: Context,
    private val date: DateInfo?,
    private val onDateSelectedListener: (DateInfo) -> Unit
) : BaseDialog<ComponentDialogDatePickerBinding>(context) {

    constructor(context: Context, onDateSelectedListener: (DateInfo) -> Unit) : this(context, null, onDateSelectedListener)

    override fun inflateBinding(): ComponentDialogDatePickerBinding =
        ComponentDialogDatePickerBinding.inflate(LayoutInflater.from(context))

    override fun setupViews() {
        date?.takeIf { it.year > 0 }?.let { binding.datePicker.updateDate(it.year, it.monthOfYear, it.dayOfMonth) }
        binding.dateCancel.setOnClickListener { dismiss() }
        binding.dateConfirm.setOnClickListener {
            val picker = binding.datePicker
            onDateSelectedListener(DateInfo(picker.year, picker.month, picker.dayOfMonth))
            dismiss()
        }
    }
}
