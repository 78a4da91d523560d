/*
 * Dialog that gathers a typed value from heightInput and a date chosen into weightLabel, then
 * passes both to the caller. Tapping weightLabel opens a DatePickerDialog whose result is written
 * back as year.month.day text. yesButton hands the values to callback and closes only when both
 * fields are non-empty, otherwise it reminds the user.
 */
package com.torrerix.baby.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.baby.databinding.BabyDevelopDialogBinding
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.Ding.RemindUtil

class BabyDevelopDaysDialog(
    context: Context,
    val callback: (value: ArrayList<String>) -> Unit,
) : BaseDialog<BabyDevelopDialogBinding>(context) {

    override fun inflateBinding() = BabyDevelopDialogBinding.inflate(LayoutInflater.from(context))

    override fun onViewInflate() {
        binding.apply {
            weightLabel.setOnClickListener {
                // monthOfYear is zero-based, so +1 shows a picked January as 1, with no zero
                // padding.
                DatePickerDialog(context) { value ->
                    weightLabel.text = "${value.year}.${(value.monthOfYear+1)}.${value.dayOfMonth}"
                }.show()
            }

            yesButton.setOnClickListener {
                if(heightInput.text.toString() != "" && weightLabel.text.toString() != ""){
                    val weight = weightLabel.text.toString()
                    val height = heightInput.text.toString()
                    // Receivers depend on order: index 0 is the height input, index 1 the date
                    // text.
                    callback.invoke(arrayListOf(height, weight))
                    dismiss()
                }else{
                    // Point the user at the input that still needs a value
                    RemindUtil.remind(context,listOf(heightInput))
                }
            }

            noButton.setOnClickListener {
                dismiss()
            }
        }
    }
}
