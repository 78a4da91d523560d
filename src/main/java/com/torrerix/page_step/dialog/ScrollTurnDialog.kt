package com.torrerix.page_step.dialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.relax.game.business.ad.BusinessAdLoader
import com.robinhood.ticker.TickerUtils
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkStepDialogTurnTableBinding
import com.torrerix.page_step.utils.VideoUtils
import unnamed.ImageLoader
import unnamed.PulseAnimationHelper
import unnamed.RewardRepository
import unnamed.StringCipherUtil
import unnamed.ViewShaker

/**
 * 翻倍弹窗：滚动展示本次奖励，看激励视频可再领一份（翻倍），关闭则只领本次奖励
 */
class ScrollTurnDialog(
    context: Context,
    private val startMoney: Float,
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val onReward: (Float) -> Unit,
    private val stepData: StepViewData,
    private val onDismiss: (Float) -> Unit
) : BaseDialog<CommonSdkStepDialogTurnTableBinding>(context) {

    private val rewardRepository = RewardRepository()

    private var doubled = false

    override fun createBinding(): CommonSdkStepDialogTurnTableBinding =
        CommonSdkStepDialogTurnTableBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        loadImages()
        binding.turnText.setCharacterLists(TickerUtils.provideNumberList())
        binding.turnText.setText(String.format(StringCipherUtil.encode(""), startMoney), false)
        binding.isTurnGroup.visibility = View.GONE
        PulseAnimationHelper.startPulse(binding.turnDouble)
        // 翻倍奖励到账：总钱数保存，滚动到翻倍后的钱数再回调
        rewardRepository.getBonusReward().observe(lifecycleOwner, Observer { reward ->
            val addMoney = (reward?.data?.integral?.optionPoint ?: 0f) / 10000
            rewardRepository.saveTotalPoint((reward?.data?.integral?.point ?: 0f) / 10000, context)
            binding.turnText.setText(String.format(StringCipherUtil.encode(""), startMoney + addMoney))
            PulseAnimationHelper.cancelAll()
            dismiss()
            onReward(startMoney + addMoney)
        })
        binding.turnDouble.setOnClickListener {
            if (ViewShaker.isRapidTap() || doubled) return@setOnClickListener
            VideoUtils.playVideo(activity, object : BusinessAdLoader.AdCallback {
                override fun onAdReward(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
                    doubled = true
                    binding.isTurnGroup.visibility = View.VISIBLE
                    rewardRepository.fetchBonusReward()
                }
            })
        }
        binding.closeButton.setOnClickListener {
            PulseAnimationHelper.cancelAll()
            dismiss()
            onDismiss(startMoney)
        }
    }

    private fun loadImages() {
        ImageLoader.with(context.applicationContext).load(stepData.redPacketUrl).into(binding.topIcon)
        ImageLoader.with(context.applicationContext).load(StringCipherUtil.encode("")).into(binding.turnDouble)
        ImageLoader.with(context.applicationContext).load(StringCipherUtil.encode("")).into(binding.closeButton)
        ImageLoader.with(context.applicationContext).load(StringCipherUtil.encode("")).into(binding.guideIcon)
        ViewShaker.shake(binding.guideIcon, context)
    }
}
