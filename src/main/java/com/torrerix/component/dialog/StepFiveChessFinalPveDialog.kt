/*
 * Shows a single-player result dialog whose header layout switches on the player value. Each
 * branch of the when sets the same three things: the visibility of both title image views, the
 * content and title texts, and which image view receives the loaded picture. Like the two-player
 * variant, both buttons dismiss the dialog before invoking exi or again.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.torrerix.component.databinding.DialogStepFiveChessFinalPveBinding

import unnamed.ImageLoader
import unnamed.StringCipherUtil

class StepFiveChessFinalPveDialog(
    context: Context,
    val player: Int,
    val timer: String,
    val exi: () -> Unit,
    val again: () -> Unit,
) :
    BaseDialog<DialogStepFiveChessFinalPveBinding>(context) {

    override fun inflateBinding(): DialogStepFiveChessFinalPveBinding {
        return DialogStepFiveChessFinalPveBinding.inflate(LayoutInflater.from(context))
    }

    override fun setupViews() {
        ImageLoader.with(context).load(StringCipherUtil.encode("")).into(binding.existImage)
        // Only a prefix is added before the timer, so its formatting comes entirely from the
        // caller.
        binding.existText.text = "${StringCipherUtil.encode("")}$timer"
        // Players 1 and 2 use the title image; any other result uses the icon image instead
        when (player) {
            1 -> {
                // Every branch sets both visibilities, so exactly one of titleImage and
                // titleIconImage ends up visible whatever value player holds, including repeated
                // setupViews calls.
                binding.titleImage.visibility = View.VISIBLE
                binding.titleIconImage.visibility = View.GONE
                binding.contentText.text = StringCipherUtil.encode("")
                ImageLoader.with(context).load(StringCipherUtil.encode("")).into(binding.titleImage)
                binding.titleText.text = StringCipherUtil.encode("")
            }

            2 -> {
                binding.titleImage.visibility = View.VISIBLE
                binding.titleIconImage.visibility = View.GONE
                binding.contentText.text = StringCipherUtil.encode("")
                ImageLoader.with(context).load(StringCipherUtil.encode("")).into(binding.titleImage)
                binding.titleText.text = StringCipherUtil.encode("")
            }

            else -> {
                binding.titleImage.visibility = View.GONE
                binding.titleIconImage.visibility = View.VISIBLE
                binding.contentText.text = StringCipherUtil.encode("")
                // The image goes into titleIconImage here, which is the view made visible in this
                // branch, not titleImage.
                ImageLoader.with(context).load(StringCipherUtil.encode("")).into(binding.titleIconImage)
                binding.titleText.text = StringCipherUtil.encode("")
            }
        }
        binding.existImage.setOnClickListener {
            // Both handlers close the dialog before the callback, so exi and again run with the
            // dialog already gone.
            dismiss()
            exi()
        }
        binding.againButton.setOnClickListener {
            dismiss()
            again()
        }
    }
}
