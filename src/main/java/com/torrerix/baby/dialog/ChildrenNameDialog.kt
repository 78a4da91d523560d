/*
 * Collects a child's name and birth date, writes both back into the given ChildrenData and reports
 * them through onCertain. The fields are prefilled when babyData already has a non-blank name or a
 * nonzero bornDate. bornDate holds the chosen day in milliseconds, and 0 means no date has been
 * chosen. The picker sets it, and the confirm handler refuses to continue while it is still 0.
 */
package com.torrerix.baby.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.baby.data.ChildrenData
import com.torrerix.baby.databinding.BabyDialogChildrenNameBinding
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.CalendarUtil
import unnamed.ImageLoader
import unnamed.StringCipherUtil
import unnamed.TimeUtils2
import unnamed.ToastHelper

class ChildrenNameDialog(
    context: Context,
    private val color: String,
    private val babyData: ChildrenData,
    private val onCertain: (String, Long) -> Unit
) :
    BaseDialog<BabyDialogChildrenNameBinding>(context) {

    /**
     * Stays 0 until initView copies a stored date or the picker accepts one.
     */
    var bornDate: Long = 0

    override fun inflateBinding(): BabyDialogChildrenNameBinding {
        return BabyDialogChildrenNameBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        bindListeners()

        ImageLoader.with(context.applicationContext).load(StringCipherUtil.decrypt("")).into(binding().iconView)

        if (babyData.name.isNotBlank()) {
            binding().nameEt.setText(babyData.name)
        }

        // A stored value of 0 counts as unset, so the date field stays empty and confirm remains
        // blocked until a date is picked.
        if (babyData.bornDate != 0L) {
            bornDate = babyData.bornDate
            binding().dateEt.setText(TimeUtils2.formatTimestamp(bornDate))
        }
    }

    private fun bindListeners() {
        binding().layout.setBackgroundColor(Color.parseColor(color))
        binding().cancel.setOnClickListener {
            dismiss()
        }

        binding().dateEt.setOnClickListener {
            // The +1 turns a zero-based monthOfYear into a calendar month, so monthOfYear 0 with
            // dayOfMonth 5 gives "year-1-5", with no zero padding.
            DatePickerDialog(context, onDateSelectedListener = {
                val s = "${it.year}-${it.monthOfYear + 1}-${it.dayOfMonth}"

                // A birth date later than today is rejected
                if (TimeUtils2.parseDateToMillis(s) > CalendarUtil.getDateMillis(System.currentTimeMillis())){
                    // A rejected date shows a toast and leaves both bornDate and the field
                    // unchanged.
                    ToastHelper.show(context, StringCipherUtil.decrypt(""), 1000L)
                } else {
                    // The same string is parsed again, so bornDate and the displayed text always
                    // describe the same day.
                    bornDate = TimeUtils2.parseDateToMillis(s)
                    binding().dateEt.setText(s)
                }
            }).show()
        }

        binding().certain.setOnClickListener {
            // Trimming drops surrounding spaces, so a name made only of spaces counts as blank.
            val name = binding().nameEt.text.toString().trim()

            if (name.isBlank()) {
                ToastHelper.show(context, StringCipherUtil.decrypt(""), 1000L)
                return@setOnClickListener
            }

            // The name is checked before the date, and each failed check shows a toast and keeps
            // the dialog open.
            if (bornDate == 0L) {
                ToastHelper.show(context, StringCipherUtil.decrypt(""), 1000L)
                return@setOnClickListener
            }

            // babyData is changed in place before the callback, so the caller's object already
            // holds the new values when onCertain runs.
            babyData.name = name
            babyData.bornDate = bornDate

            onCertain.invoke(name, bornDate)
            dismiss()
        }
    }
}
