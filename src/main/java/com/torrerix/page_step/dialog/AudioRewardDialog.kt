/*
 * Shows a result dialog whose image and message depend on isTrue, with two buttons that hand the
 * user's choice back to the caller. initView first wires the buttons, which also starts an endless
 * spin of the lightBg image. It then loads the images and text. Either button runs its callback,
 * stops the spin and closes the dialog.
 */
package com.torrerix.page_step.dialog

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.databinding.CommonSdkAudioDialogRewardBinding
import unnamed.StringCipherUtil

/**
 * 播放音频奖励反馈弹窗
 */

class AudioRewardDialog(
  context: Context,
  private val isTrue: Boolean,
  private val onContinue: () -> Unit,
  private val onBreak: () -> Unit
) : BaseDialog<CommonSdkAudioDialogRewardBinding>(context) {
  /**
   * Each image source is produced by StringCipherUtil.encode when the dialog is constructed, and
   * bindImages hands it to GlideUtils.loadImage.
   */
  private val iconUrl: String = StringCipherUtil.encode("c6928846cd1b1ebe77f6d9eada5fad702e5349194aea8ff2b40d26dd81b8f3b5d338bfc869542dad")
  private val rewardIconUrl: String = StringCipherUtil.encode("c6928846cd1b1ebe77f6d9eada5fad702e5c5186193a82afaf260e16cb823b57ca66671fc25ee9d8945cfe65fee7a99f0aaa0200dc")
  private val tipsIconUrl: String = StringCipherUtil.encode("c6928846cd1b1ebe77f6d9eada5fad702e5c5186193a82afaf260e16cb823b57ded990bbfdf89981574dc7c9026bc7fe8b732200")
  private val titleUrl: String = StringCipherUtil.encode("c6928846cd1b1ebe77f6d9eada5fad702e50ecc699fd456788055913355cb076edaf2d421dd88af89c8469415b83c1373b75db6620478f46e85bc05d25c028e8e")

  private fun bindImages() {
    GlideUtils.loadImage(iconUrl, binding.lightBg)
    GlideUtils.loadImage(titleUrl, binding.tvLightBg)
    // isTrue picks both the finishIv image and the rewardTv text, and the Boolean when covers both
    // cases, so exactly one branch runs.
    when(isTrue) {
      true -> {
        GlideUtils.loadImage(rewardIconUrl, binding.finishIv)
        binding.rewardTv.text = StringCipherUtil.encode("ME4NGFk8fFwtC0pWIz4AFwsKc2wp")
      }
      false -> {
        GlideUtils.loadImage(tipsIconUrl, binding.finishIv)
        binding.rewardTv.text = StringCipherUtil.encode("ME4NGFk8fFwtC0pSIiIiEA8NJmwwPQwYY2kkLR1J")
      }
    }
  }

  private fun setClickListeners() {
    // The callback runs before the animation is cancelled and the dialog dismissed.
    binding.continues.setOnClickListener {
      onContinue.invoke()
      animator.cancel()
      dismiss()
    }
    binding.breaks.setOnClickListener {
      onBreak.invoke()
      animator.cancel()
      dismiss()
    }
    // Starting the rotation here assigns the lateinit animator before any click can reach
    // animator.cancel; without it, a click would throw UninitializedPropertyAccessException.
    startRotation()
  }

  private lateinit var animator: ObjectAnimator
  private fun startRotation() {
    animator = ObjectAnimator.ofFloat(binding.lightBg, StringCipherUtil.encode("MxkNGQU6aV4VHAlH"), 0f, 360f) // 进度从0到360度
    animator.apply {
      repeatCount = ObjectAnimator.INFINITE // 无限循环
      // With linear timing, 2000 ms per turn gives a steady 180 degrees per second, so the image
      // is at 90 degrees after 500 ms.
      duration = 2000 // 每圈2秒
      interpolator = LinearInterpolator() // 设置为均速，不加减速度
      start() // 启动动画
    }
  }

  override fun createBinding(): CommonSdkAudioDialogRewardBinding = CommonSdkAudioDialogRewardBinding.inflate(
    LayoutInflater.from(context))

  override fun initView() {
    setClickListeners()
    bindImages()
  }
}
