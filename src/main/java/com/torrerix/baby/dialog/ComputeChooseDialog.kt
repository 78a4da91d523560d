package com.torrerix.baby.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.TextView
import com.torrerix.baby.data.ComputeUtilsData
import com.torrerix.baby.databinding.BabyDialogChooseBloodBinding
import com.torrerix.component.dialog.BaseDialog
import unnamed.StringCipherUtil

/**
 * Lets the user pick one option of a compute tool: a parent's blood type, or for the pregnancy
 * tool the length of the menstrual cycle. The pick is handed on when confirmed.
 */
class ComputeChooseDialog(
    context: Context,
    private val utilsData: ComputeUtilsData?,
    private val onChosen: (String) -> Unit
) : BaseDialog<BabyDialogChooseBloodBinding>(context) {

    private var chosen = ""

    override fun inflateBinding(): BabyDialogChooseBloodBinding =
        BabyDialogChooseBloodBinding.inflate(LayoutInflater.from(context))

    override fun onViewInflate() {
        val options = listOf(binding.dialogA, binding.dialogB, binding.dialogAB, binding.dialogO)
        if (utilsData?.babyUtilsType == StringCipherUtil.encode("")) {
            // the pregnancy tool offers cycle lengths instead of blood types
            binding.dialogA.text = StringCipherUtil.encode("")
            binding.dialogB.text = StringCipherUtil.encode("")
            binding.dialogAB.text = StringCipherUtil.encode("")
            binding.dialogO.visibility = android.view.View.GONE
        }
        options.forEach { option ->
            option.setOnClickListener { choose(option, options) }
        }
        binding.dialogCertain.setOnClickListener {
            if (chosen.isNotBlank()) {
                onChosen.invoke(chosen)
            }
            dismiss()
        }
        val buttonColor = utilsData?.buttonColor
        if (!buttonColor.isNullOrBlank()) {
            binding.dialogCertain.setBackgroundColor(Color.parseColor(buttonColor))
        }
    }

    private fun choose(option: TextView, options: List<TextView>) {
        chosen = option.text.toString()
        options.forEach { it.isSelected = it === option }
    }
}
