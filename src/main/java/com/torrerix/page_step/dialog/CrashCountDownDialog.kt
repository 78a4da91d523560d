/*
 * Shows a reward dialog whose top image, background, close icon, amount text and theme colour come
 * from the constructor, with each URL or colour falling back to a StringCipherUtil.encode value
 * when it is null or blank. initViews wires the clicks first and then fills the content. Close
 * only dismisses, while the confirm button runs onCertain before dismissing.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.databinding.CommonSdkFunDialogCrashRewardBinding
import unnamed.ImageLoader
import unnamed.StringCipherUtil

/**
 * themeColor is a var because bindContent may replace a blank value with the encoded fallback
 * before parsing it.
 */
class CrashCountDownDialog(
    context: Context,
    private val bgUrl: String? = "",
    private val conUrl: String? = "",
    private var themeColor: String? = StringCipherUtil.encode(""),
    private val money: Float,
    private val onCertain: () -> Unit,
) : BaseDialog<CommonSdkFunDialogCrashRewardBinding>(context) {

    override fun inflateBinding(): CommonSdkFunDialogCrashRewardBinding {
        return CommonSdkFunDialogCrashRewardBinding.inflate(LayoutInflater.from(context))
    }

    override fun initViews() {
        bindClickListeners()
        bindContent()
    }

    private fun bindClickListeners() {
        binding.closeImage.setOnClickListener {
            dismiss()
        }
        binding.certainButton.setOnClickListener {
            onCertain.invoke()
            dismiss()
        }
    }

    private fun bindContent() {
        // conUrl is used only when it is non-null and not blank. Otherwise the encoded fallback
        // URL goes into the top image.
        ImageLoader.with(context.applicationContext)
            .load(conUrl.takeIf { it.isNullOrBlank().not() } ?: StringCipherUtil.encode(""))
            .into(binding.topImage)

        GlideUtils.loadBackground(
            bgUrl.takeIf { it.isNullOrBlank().not() } ?: StringCipherUtil.encode(""),
            binding.contentLayout
        )
        ImageLoader.with(context.applicationContext)
            .load(StringCipherUtil.encode(""))
            .into(binding.closeImage)

        // Only a non-null blank colour is replaced here, because a null themeColor makes the
        // comparison with true false.
        if (themeColor?.isBlank() == true) {
            themeColor = StringCipherUtil.encode("")
        }
        // One parsed colour is shared by the amount text and the button background.
        // Color.parseColor throws IllegalArgumentException on a string it cannot read.
        val color = Color.parseColor(themeColor)
        binding.moneyText.setTextColor(color)
        binding.certainButton.setBackgroundColor(color)
        // money is a Float, formatted through an encoded format string.
        binding.moneyText.text = String.format(StringCipherUtil.encode(""), money)
    }

}
