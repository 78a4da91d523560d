package com.torrerix.component.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.torrerix.component.data.DateInfo
import com.torrerix.component.databinding.ComponentDialogNumberPickerBinding
import java.util.Calendar

/**
 * Picks a year and a month, and the day too when [showDay], at the bottom of the screen, starting
 * at [date] (or today when it has no year); confirming hands it over.
 */
class DatePickerYMBottomDialog(
    context: Context,
    private val showDay: Boolean,
    private val date: DateInfo,
    private val onDateSelectedListener: (DateInfo) -> Unit
) : BaseDialog<ComponentDialogNumberPickerBinding>(context) {

    override fun inflateBinding(): ComponentDialogNumberPickerBinding =
        ComponentDialogNumberPickerBinding.inflate(LayoutInflater.from(context))

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getDialogWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun setupViews() {
        val today = Calendar.getInstance()
        val start = if (date.year > 0) date else DateInfo(
            today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)
        )
        binding.pickerFirst.apply { minValue = 1900; maxValue = 2100; value = start.year }
        binding.pickerSecond.apply { minValue = 1; maxValue = 12; value = start.monthOfYear + 1 }
        binding.pickerThird.visibility = if (showDay) View.VISIBLE else View.GONE
        updateDays(start.dayOfMonth)
        binding.pickerFirst.setOnValueChangedListener { _, _, _ -> updateDays(binding.pickerThird.value) }
        binding.pickerSecond.setOnValueChangedListener { _, _, _ -> updateDays(binding.pickerThird.value) }
        binding.pickerCancel.setOnClickListener { dismiss() }
        binding.pickerConfirm.setOnClickListener {
            val day = if (showDay) binding.pickerThird.value else 1
            onDateSelectedListener(DateInfo(binding.pickerFirst.value, binding.pickerSecond.value - 1, day))
            dismiss()
        }
    }

    /** The days of the picked month, keeping [day] when the month has it. */
    private fun updateDays(day: Int) {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(binding.pickerFirst.value, binding.pickerSecond.value - 1, 1)
        val last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        binding.pickerThird.minValue = 1
        binding.pickerThird.maxValue = last
        binding.pickerThird.value = day.coerceIn(1, last)
    }
}
