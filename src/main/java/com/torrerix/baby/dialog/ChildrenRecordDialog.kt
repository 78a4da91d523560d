package com.torrerix.baby.dialog

import android.app.TimePickerDialog
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.baby.adapter.ChildrenRecordTypeAdapter
import com.torrerix.baby.data.ChildrenRecordData
import com.torrerix.baby.data.ChildrenRecordType
import com.torrerix.baby.databinding.BabyDialogChildrenRecordAddBinding
import com.torrerix.component.dialog.BaseDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import unnamed.StringCipherUtil
import unnamed.ToastHelper

/**
 * Adds a care record of the child: its kind (picked from a list), when (now, or a time picked
 * today), how many minutes it lasted and a note. The new record is handed on when confirmed.
 */
class ChildrenRecordDialog(
    context: Context,
    private val color: String,
    private val onCertain: (ChildrenRecordData) -> Unit
) : BaseDialog<BabyDialogChildrenRecordAddBinding>(context) {

    private val typeAdapter = ChildrenRecordTypeAdapter()
    private var recordTime: Long = System.currentTimeMillis()

    override fun inflateBinding(): BabyDialogChildrenRecordAddBinding =
        BabyDialogChildrenRecordAddBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        binding.layout.setBackgroundColor(Color.parseColor(color))
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = typeAdapter
        typeAdapter.setList(ChildrenRecordType.values().toList())
        typeAdapter.setOnItemClickListener { _, _, position ->
            typeAdapter.setSelectedPosition(position)
            binding.type.text = typeAdapter.getItem(position).value
            binding.selectGroup.visibility = View.GONE
        }
        binding.selectGroup.visibility = View.GONE
        binding.type.setOnClickListener {
            binding.selectGroup.visibility =
                if (binding.selectGroup.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        showTime()
        binding.time.setOnClickListener { pickTime() }
        binding.cancel.setOnClickListener { dismiss() }
        binding.certain.setOnClickListener { confirm() }
    }

    private fun pickTime() {
        val calendar = Calendar.getInstance().apply { timeInMillis = recordTime }
        TimePickerDialog(context, { _, hour, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            recordTime = calendar.timeInMillis
            showTime()
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show()
    }

    private fun showTime() {
        binding.time.text = SimpleDateFormat(StringCipherUtil.encode("")).format(recordTime)
    }

    private fun confirm() {
        val position = typeAdapter.getSelectedPosition()
        if (position < 0) {
            ToastHelper.show(context, StringCipherUtil.encode(""), 1000L)
            return
        }
        val lastTime = binding.lastTime.text.toString().trim().toIntOrNull() ?: -1
        onCertain.invoke(
            ChildrenRecordData(
                typeAdapter.getItem(position),
                recordTime,
                lastTime,
                binding.other.text.toString().trim()
            )
        )
        dismiss()
    }
}
