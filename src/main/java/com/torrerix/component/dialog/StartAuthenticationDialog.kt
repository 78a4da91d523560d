/*
 * Shows a bottom-anchored prompt dialog with a background image, a tip image and a start button
 * tinted by themeColor. Pressing start runs the callback and dismisses the dialog, while close
 * only dismisses it.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import com.torrerix.component.databinding.ComponentDialogStartAuthenticationBinding
import com.torrerix.component.util.GlideUtils
import unnamed.StringCipherUtil

/**
 * 开始验证弹窗
 */
class StartAuthenticationDialog(
    context: Context,
    private val themeColor: String,
    private val bgImg: String,
    private val callback: () -> Unit
) : BaseDialog<ComponentDialogStartAuthenticationBinding>(context) {
    override fun inflateBinding(): ComponentDialogStartAuthenticationBinding {
        return ComponentDialogStartAuthenticationBinding.inflate(LayoutInflater.from(context))
    }

    override fun setupViews() {
        binding.apply {
            GlideUtils.loadBackground(bgImg, binding.root)
            // The tip image URL comes from StringCipherUtil.encode, not from a constructor
            // parameter.
            GlideUtils.loadBackground(StringCipherUtil.encode(""), binding.ivTip)
            // themeColor must parse with Color.parseColor, or setup throws
            // IllegalArgumentException.
            binding.content.setTextColor(Color.parseColor(themeColor))
            binding.startAuthen.setBackgroundColor(Color.parseColor(themeColor))
            startAuthen.setOnClickListener {
                callback.invoke()
                dismiss()
            }
            // Inside apply, this refers to the binding, so the dialog is named explicitly to call
            // its dismiss.
            close.setOnClickListener { this@StartAuthenticationDialog.dismiss() }

        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
}
