/*
 * Shows a prompt dialog with an image, a background image for adLayout and caller-supplied text,
 * offering a reward button and a cancel button. initView wires the buttons and then binds the
 * content. Each button invokes its callback and then dismisses the dialog.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.databinding.CommonSdkAudioDialogAdBinding
import unnamed.StringCipherUtil

/**
 * 播放音频，广告提示
 */
class AudioTipsDialog(
  context: Context,
  private val content: String,
  private val onCancel: () -> Unit,
  private val onReward: () -> Unit
) : BaseDialog<CommonSdkAudioDialogAdBinding>(context) {
  /**
   * Both image sources come from StringCipherUtil.encode at construction, and bindContent loads
   * them into playIv and adLayout.
   */
  private val iconUrl: String = StringCipherUtil.encode("c6928846cd1b1ebe77f6d9eada5fad702e5c5186193a82afaf260e16cb823b57c4698c2a240a5964cdb4cc7414add8a7")
  private val layoutUrl: String = StringCipherUtil.encode("c6928846cd1b1ebe77f6d9eada5fad702e4e532184f988fb8a09df788aee657e3491a975da5e6d9574d0cd84e2446e50586b523adcfc7e318c248d99204d9300ca")

  private fun bindContent() {
    GlideUtils.loadImage(iconUrl, binding.playIv)
    GlideUtils.loadImage(layoutUrl, binding.adLayout)
    binding.tips.text = content
  }

  private fun setClickListeners() {
    binding.reward.setOnClickListener {
      onReward.invoke()
      dismiss()
    }
    binding.cancel.setOnClickListener {
      onCancel.invoke()
      dismiss()
    }
  }

  override fun createBinding(): CommonSdkAudioDialogAdBinding = CommonSdkAudioDialogAdBinding.inflate(
    LayoutInflater.from(context))

  override fun initView() {
    setClickListeners()
    bindContent()
  }

  /**
   * -1 equals the platform's MATCH_PARENT layout constant; BaseDialog decides how this width is
   * applied.
   */
  override fun getDialogWidth(): Int = -1
}
