/*
 * Shows a two-player result dialog. It loads an image into the exit view and picks the winner
 * label from the player number. It prefixes the time label to the timer text, and wires two
 * buttons that close the dialog before passing control back through the exi or again callback.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.view.LayoutInflater

import com.torrerix.component.databinding.DialogStepFiveChessFinalBinding

import unnamed.ImageLoader
import unnamed.StringCipherUtil

class StepFiveChessFinalPVPDialog(
    context: Context,
    val player: Int,
    val timer: String,
    val exi: () -> Unit,
    val again: () -> Unit
) :
    BaseDialog<DialogStepFiveChessFinalBinding>(context) {

    /**
     * Builds the binding from the dialog's own context, and setupViews reaches every view through
     * it.
     */
    override fun inflateBinding(): DialogStepFiveChessFinalBinding {
        return DialogStepFiveChessFinalBinding.inflate(LayoutInflater.from(context))
    }

    override fun setupViews() {
        ImageLoader.with(context).load(StringCipherUtil.encode("")).into(binding.existImage)
        // Winner text depends on which player won; anything else is shown as the fallback text
        when (player) {
            1 -> binding.winnerText.text = StringCipherUtil.encode("")
            2 -> binding.winnerText.text = StringCipherUtil.encode("")
            else -> binding.winnerText.text = StringCipherUtil.encode("")
        }
        // The timer string is appended exactly as the caller formatted it, so any units or padding
        // must already be in it.
        binding.timeText.text = "${StringCipherUtil.encode("")}$timer"
        binding.existImage.setOnClickListener {
            // Dismissing first means the dialog is already closed when exi runs, and again below
            // follows the same order.
            dismiss()
            exi()
        }
        binding.againButton.setOnClickListener {
            dismiss()
            again()
        }
    }
}
