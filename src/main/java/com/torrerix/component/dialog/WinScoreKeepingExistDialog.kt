/*
 * Asks whether to keep a score: yes calls onKeepScore, and no just closes the dialog.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.view.LayoutInflater

import com.torrerix.component.databinding.DialogWinScoreKeepingExistBinding

class WinScoreKeepingExistDialog(
    context: Context,
    val onKeepScore: () -> Unit
) : BaseDialog<DialogWinScoreKeepingExistBinding>(context) {

    override fun createBinding(): DialogWinScoreKeepingExistBinding {
        return DialogWinScoreKeepingExistBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        // Yes does not call dismiss here; it only invokes the callback.
        binding.yesButton.setOnClickListener { onKeepScore.invoke() }
        binding.noButton.setOnClickListener { dismiss() }
    }
}
