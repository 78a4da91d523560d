/*
 * Dialog that asks for a date: tapping the date text opens a bottom date picker, whose result is
 * stored and shown, and confirm passes it to onDateSelected.
 */
package com.torrerix.baby.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast

import com.torrerix.baby.databinding.BabyDialogBabyPlanFirstBinding
import com.torrerix.component.data.DateInfo
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.dialog.DatePicketBottomDialog

import unnamed.StringCipherUtil

class BabyPlanFirstDialog(
    context: Context,
    private val onDateSelected: (DateInfo) -> Unit,
) : BaseDialog<BabyDialogBabyPlanFirstBinding>(context) {

    override fun inflateBinding(): BabyDialogBabyPlanFirstBinding {
        return BabyDialogBabyPlanFirstBinding.inflate(LayoutInflater.from(context))
    }

    override fun onViewInflate() {
        // Shared by both listeners; it stays 0,0,0 until the picker returns, but confirm is
        // refused while dateSelectText is empty.
        var date = DateInfo(0, 0, 0)
        binding.dateCertainText.setOnClickListener {
            if (binding.dateSelectText.text == "") {
                Toast.makeText(context, StringCipherUtil.encode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            } else {
                onDateSelected.invoke(date)
                dismiss()
            }
        }
        binding.dateSelectText.setOnClickListener {
            DatePicketBottomDialog(context, null) {
                date = it
                // The month shown is monthOfYear plus one, so a picked monthOfYear of 0 displays
                // as 1月.
                binding.dateSelectText.text =
                    "${it.year}年${it.monthOfYear + 1}月${it.dayOfMonth}日"
            }.show()
        }
    }
}
