package com.torrerix.baby.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.baby.data.ComputeUtilsData
import com.torrerix.baby.databinding.BabyDialogComputeResultBinding
import com.torrerix.component.data.BabyHeight2
import com.torrerix.component.data.BloodData
import com.torrerix.component.data.Pregnant
import com.torrerix.component.dialog.BaseDialog
import java.util.Locale
import unnamed.StringCipherUtil

/**
 * Shows what a compute tool found: the blood types a child can and cannot have, the due date and
 * the weeks of pregnancy, or the adult height a son and a daughter of the parents are likely to reach.
 */
class ComputeBloodResultDialog(
    context: Context,
    private val result: Any?,
    private val utilsData: ComputeUtilsData?
) : BaseDialog<BabyDialogComputeResultBinding>(context) {

    override fun inflateBinding(): BabyDialogComputeResultBinding =
        BabyDialogComputeResultBinding.inflate(LayoutInflater.from(context))

    override fun onViewInflate() {
        when (result) {
            is BloodData -> {
                binding.dialogTitle.text = StringCipherUtil.encode("")
                binding.dialogTv.text = StringCipherUtil.encode("")
                binding.dialogResult.text = result.possible
                binding.dialogImpossibleTv.text = StringCipherUtil.encode("")
                binding.dialogImpossible.text = result.impossible
            }

            is Pregnant -> {
                binding.dialogTitle.text = StringCipherUtil.encode("")
                binding.dialogTv.text = StringCipherUtil.encode("")
                binding.dialogResult.text = result.dueDate
                binding.dialogImpossibleTv.text = StringCipherUtil.encode("")
                binding.dialogImpossible.text = result.week + StringCipherUtil.encode("")
            }

            is BabyHeight2 -> {
                val (son, daughter) = predictHeights(result.manHeight.toFloat(), result.mateHeight.toFloat())
                binding.dialogTitle.text = StringCipherUtil.encode("")
                binding.dialogTv.text = StringCipherUtil.encode("")
                binding.dialogResult.text = formatHeight(son)
                binding.dialogImpossibleTv.text = StringCipherUtil.encode("")
                binding.dialogImpossible.text = formatHeight(daughter)
            }
        }
        val buttonColor = utilsData?.buttonColor
        if (!buttonColor.isNullOrBlank()) {
            binding.dialogCertain.setBackgroundColor(Color.parseColor(buttonColor))
        }
        binding.dialogCertain.setOnClickListener { dismiss() }
        binding.dialogClose.setOnClickListener { dismiss() }
    }

    private fun formatHeight(height: Float): String =
        String.format(Locale.US, "%.1f", height) + StringCipherUtil.encode("")

    companion object {
        /**
         * The likely adult heights (cm) of a son and a daughter of a father and a mother of the
         * given heights: son (father + mother) * 1.08 / 2, daughter (father * 0.923 + mother) / 2.
         */
        fun predictHeights(father: Float, mother: Float): Pair<Float, Float> =
            Pair((father + mother) * 1.08f / 2, (father * 0.923f + mother) / 2)
    }
}
