package com.torrerix.page_step.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.page_step.databinding.CommonSdkFunDialogNewRedPacketBinding
import unnamed.ImageLoader
import unnamed.RewardRepository
import unnamed.StringCipherUtil

/**
 * 可提现红包弹窗：钱数够了提现时弹出，小红包或大红包
 */
class RedPacketPopupDialog(
    context: Context,
    private val viewmodel: RewardRepository,
    private val currentAmount: Float,
    private val isSmallRedPacket: Boolean
) : BaseDialog<CommonSdkFunDialogNewRedPacketBinding>(context) {

    override fun createBinding(): CommonSdkFunDialogNewRedPacketBinding =
        CommonSdkFunDialogNewRedPacketBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        val redPacketUrl = if (isSmallRedPacket) StringCipherUtil.encode("") else StringCipherUtil.encode("")
        ImageLoader.with(context.applicationContext).load(redPacketUrl).into(binding.redPacketImage)
        ImageLoader.with(context.applicationContext).load(StringCipherUtil.encode("")).into(binding.topImage1)
        ImageLoader.with(context.applicationContext).load(StringCipherUtil.encode("")).into(binding.topImage2)
        ImageLoader.with(context.applicationContext).load(StringCipherUtil.encode("")).into(binding.rewardButton)
        ImageLoader.with(context.applicationContext).load(StringCipherUtil.encode("")).into(binding.closeImage)
        binding.closeImage.setOnClickListener { dismiss() }
        binding.rewardButton.setOnClickListener { dismiss() }
    }
}
