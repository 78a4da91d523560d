package com.torrerix.component.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.torrerix.component.databinding.ComponentDialogNumberPickerBinding

/** Picks a length of pregnancy in weeks (0 to 42) and days (0 to 6); confirming hands both over. */
class DoubleLineDialog(
    context: Context,
    private val themeColor: String,
    private val onSelected: (Int, Int) -> Unit
) : BaseDialog<ComponentDialogNumberPickerBinding>(context) {

    override fun inflateBinding(): ComponentDialogNumberPickerBinding =
        ComponentDialogNumberPickerBinding.inflate(LayoutInflater.from(context))

    override fun setupViews() {
        binding.pickerFirst.apply { minValue = 0; maxValue = 42 }
        binding.pickerSecond.apply { minValue = 0; maxValue = 6 }
        binding.pickerThird.visibility = View.GONE
        binding.pickerConfirm.setTextColor(Color.parseColor(themeColor))
        binding.pickerCancel.setOnClickListener { dismiss() }
        binding.pickerConfirm.setOnClickListener {
            onSelected(binding.pickerFirst.value, binding.pickerSecond.value)
            dismiss()
        }
    }
}
