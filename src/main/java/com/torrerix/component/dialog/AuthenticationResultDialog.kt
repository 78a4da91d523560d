/*
 * Shows a bottom-anchored dialog with a given title, message and background image, and tints the
 * title and confirm button with one theme color. Confirming runs the callback and then dismisses
 * the dialog, while the close control only dismisses it.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import com.torrerix.component.databinding.ComponentDialogAuthenticationResultBinding
import com.torrerix.component.util.GlideUtils

/**
 * 身份验证结果弹窗
 */
class AuthenticationResultDialog(
    context: Context,
    private val titleStr: String,
    private val contentStr: String,
    private val bgUrl: String,
    private val themeColor: String,
    private val callback: () -> Unit
) : BaseDialog<ComponentDialogAuthenticationResultBinding>(context) {
    override fun inflateBinding(): ComponentDialogAuthenticationResultBinding {
        return ComponentDialogAuthenticationResultBinding.inflate(LayoutInflater.from(context))
    }

    override fun setupViews() {
        binding.title.text = titleStr
        binding.content.text = contentStr
        GlideUtils.loadBackground(bgUrl, binding.root)
        // themeColor must be a format Color.parseColor accepts, such as #RRGGBB; otherwise setup
        // throws IllegalArgumentException.
        binding.title.setTextColor(Color.parseColor(themeColor))
        binding.btnConfirm.setBackgroundColor(Color.parseColor(themeColor))
        binding.close.setOnClickListener { this.dismiss() }
        // The callback runs before dismiss, so it executes while the dialog is still showing.
        binding.btnConfirm.setOnClickListener {
            callback.invoke()
            dismiss()
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
}
