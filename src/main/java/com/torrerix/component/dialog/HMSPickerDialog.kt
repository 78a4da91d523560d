package com.torrerix.component.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.data.HMSTime
import com.torrerix.component.databinding.ComponentDialogNumberPickerBinding
import java.util.Calendar

/** Picks a time of day, hour, minute and second (now at first); confirming hands it over. */
class HMSPickerDialog(
    context: Context,
    private val onTimeSelectedListener: (HMSTime) -> Unit
) : BaseDialog<ComponentDialogNumberPickerBinding>(context) {

    override fun inflateBinding(): ComponentDialogNumberPickerBinding =
        ComponentDialogNumberPickerBinding.inflate(LayoutInflater.from(context))

    override fun setupViews() {
        val now = Calendar.getInstance()
        binding.pickerFirst.apply { minValue = 0; maxValue = 23; value = now.get(Calendar.HOUR_OF_DAY) }
        binding.pickerSecond.apply { minValue = 0; maxValue = 59; value = now.get(Calendar.MINUTE) }
        binding.pickerThird.apply { minValue = 0; maxValue = 59; value = now.get(Calendar.SECOND) }
        binding.pickerCancel.setOnClickListener { dismiss() }
        binding.pickerConfirm.setOnClickListener {
            onTimeSelectedListener(HMSTime(binding.pickerFirst.value, binding.pickerSecond.value, binding.pickerThird.value))
            dismiss()
        }
    }
}
