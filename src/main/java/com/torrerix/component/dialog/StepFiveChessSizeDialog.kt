/*
 * Offers a choice of board size before a game starts. The cancel image only dismisses the dialog.
 * Each of the four size buttons builds an Intent for StepFiveChessActivity with three extras: the
 * size literal (9, 13, 15 or 19), the playType given to the constructor and the data object. It
 * then dismisses the dialog and starts that activity from the dialog's context.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater

import com.torrerix.component.activity.StepFiveChessActivity
import com.torrerix.component.data.StepFiveChessViewData
import com.torrerix.component.databinding.StepFiveChessSizeDialogBinding

import unnamed.ImageLoader
import unnamed.StringCipherUtil

class StepFiveChessSizeDialog(
    context: Context,
    val playType: Int,
    val data: StepFiveChessViewData?,
) :
    BaseDialog<StepFiveChessSizeDialogBinding>(context) {

    override fun inflateBinding(): StepFiveChessSizeDialogBinding {
        return StepFiveChessSizeDialogBinding.inflate(LayoutInflater.from(context))
    }

    override fun setupViews() {
        ImageLoader.with(context).load(StringCipherUtil.encode("")).into(binding.cancelImage)
        binding.cancelImage.setOnClickListener { dismiss() }
        // Each size button opens the game with that board size, the play type and the view data
        binding.size9Button.setOnClickListener {
            val intent = Intent(context, StepFiveChessActivity::class.java).apply {
                putExtra(StringCipherUtil.encode(""), 9)
                putExtra(StringCipherUtil.encode(""), playType)
                // The qualified this is required, because inside apply the bare name data resolves
                // to the Intent's own data URI property instead of this field.
                putExtra(StringCipherUtil.encode(""), this@StepFiveChessSizeDialog.data)
            }
            // The dialog is closed before the activity is launched, in the same order in all four
            // handlers.
            dismiss()
            context.startActivity(intent)
        }
        binding.size13Button.setOnClickListener {
            val intent = Intent(context, StepFiveChessActivity::class.java).apply {
                // Only the size literal differs between the four handlers, while the keys and the
                // other two extras are identical.
                putExtra(StringCipherUtil.encode(""), 13)
                putExtra(StringCipherUtil.encode(""), playType)
                putExtra(StringCipherUtil.encode(""), this@StepFiveChessSizeDialog.data)
            }
            dismiss()
            context.startActivity(intent)
        }
        binding.size15Button.setOnClickListener {
            val intent = Intent(context, StepFiveChessActivity::class.java).apply {
                putExtra(StringCipherUtil.encode(""), 15)
                putExtra(StringCipherUtil.encode(""), playType)
                putExtra(StringCipherUtil.encode(""), this@StepFiveChessSizeDialog.data)
            }
            dismiss()
            context.startActivity(intent)
        }
        binding.size19Button.setOnClickListener {
            val intent = Intent(context, StepFiveChessActivity::class.java).apply {
                putExtra(StringCipherUtil.encode(""), 19)
                putExtra(StringCipherUtil.encode(""), playType)
                putExtra(StringCipherUtil.encode(""), this@StepFiveChessSizeDialog.data)
            }
            dismiss()
            context.startActivity(intent)
        }
    }
}
