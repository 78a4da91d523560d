/*
 * Shows a reward dialog that counts down on the main thread and then, or on a tap, requests a
 * bonus reward and animates the displayed amount starting from startMoney. The bonus arrives
 * through LiveData observed in initView, which updates currentMoney, mirrors it into
 * MoneyAnimator.currentMoney and refreshes the views. The callback receives currentMoney on payout
 * or startMoney on close.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.databinding.CommonSdkStepDialogAutoRedpackBinding
import unnamed.ImageLoader
import unnamed.MoneyAnimator
import unnamed.RewardRepository
import unnamed.StringCipherUtil
import unnamed.ViewShaker

class AutoRedPackDialog(
    context: Context,
    private val redPacketUrl: String,
    private val startMoney: Float,
    private val lifecycleOwner: LifecycleOwner,
    private val callback: (Float) -> Unit
) : BaseDialog<CommonSdkStepDialogAutoRedpackBinding>(context) {

    /**
     * getBonusReward is observed once in initView, and fetchBonusReward pushes a new result to
     * that observer.
     */
    private val rewardAnimator = RewardRepository()
    private var handler: Handler? = null
    private var countdownRunnable: Runnable? = null
    /**
     * Counts down from 5; once it reaches 0, the next run starts the reward animation instead of
     * posting again.
     */
    private var countdownSeconds = 5
    private var currentMoney: Float = 0f
    private var rewardPending = false
    private var animating = false


    override fun initView() {
        setupClickListeners()
        loadImages()

        rewardAnimator.getBonusReward().observe(lifecycleOwner, Observer { reward ->
            val nextMoney = (reward?.data?.integral?.optionPoint ?: 0f) / 10000 + startMoney
            currentMoney = nextMoney
            MoneyAnimator.currentMoney = currentMoney
            rewardAnimator.saveTotalPoint((reward?.data?.integral?.point ?: 0f) / 10000, context)
            updateDisplayedMoney(currentMoney)

        })
    }


    private fun setupClickListeners() {
        ViewShaker.shake(binding.guideIv,context)

        binding.payouts.setOnClickListener {
            // Repeated taps in quick succession are ignored.
            if (ViewShaker.isRapidClick()) return@setOnClickListener
            // The label text picks the action: a match starts the animation, and any other text
            // reports currentMoney and closes.
            if (binding.payouts.text == StringCipherUtil.decrypt("")) {
                startRewardAnimation()
            } else {
                callback(currentMoney)
                dismiss()
            }
        }

        binding.close.setOnClickListener {
            // Closing reports the unchanged startMoney and stops pending countdown ticks, so no
            // animation starts after dismissal.
            callback(startMoney)
            handler?.removeCallbacks(countdownRunnable!!)
            dismiss()
        }

        // The countdown starts during initView, since this method runs from there.
        startCountdown()
    }

    private fun loadImages() {
        ImageLoader.with(context.applicationContext)
            .load(StringCipherUtil.decrypt(""))
            .into(binding.weixinIcon)

        ImageLoader.with(context.applicationContext)
            .load(StringCipherUtil.decrypt("")) // close icon
            .into(binding.close)

        ImageLoader.with(context.applicationContext)
            .load(redPacketUrl)
            .into(binding.redPackIcon)

        ImageLoader.with(context.applicationContext)
            .load(StringCipherUtil.decrypt("")) // guide
            .into(binding.guideIv)
        GlideUtils.loadBackground(StringCipherUtil.decrypt(""), binding.doubleTv)
    }

    private fun startRewardAnimation() {
        // Cancelling here keeps a tap-started animation from being started again by the countdown.
        handler?.removeCallbacks(countdownRunnable!!)

        binding.apply {
            // The fetch is issued before the animation, so the observer can update currentMoney
            // while frames are still being drawn.
            rewardAnimator.fetchBonusReward()
            rewardPending = true
            animating = true

            // Each frame value is formatted into doubleMoney; doubleEnd clears rewardPending and
            // refreshes the display only when animating is false.
            MoneyAnimator.startAnimation(startMoney,
                callback = {
                    binding.doubleMoney.text = String.format(StringCipherUtil.decrypt(""), it)
                },
                doubleEnd = {
                    rewardPending = false
                    if (animating) return@startAnimation
                    updateDisplayedMoney(currentMoney)
                }
            )
        }
    }

    /**
     * Used by both the reward observer and the animation end, so both paths leave the views in the
     * same state.
     */
    private fun updateDisplayedMoney(it: Float) {
        binding.apply {
            doubleMoney.text = "${String.format(StringCipherUtil.decrypt(""), it)}"
            doubleTv.text = StringCipherUtil.decrypt("")
            payouts.text = StringCipherUtil.decrypt("")
            countTv.text = StringCipherUtil.decrypt("")
            GlideUtils.loadBackground(StringCipherUtil.decrypt(""), doubleTv)

        }
    }

    private fun startCountdown() {
        // The main looper lets the runnable write to views directly.
        handler = Handler(Looper.getMainLooper())
        countdownRunnable = object : Runnable {
            override fun run() {
                if (countdownSeconds > 0) {
                    countdownSeconds--
                    binding.countTv.text = StringCipherUtil.decrypt("")+"$countdownSeconds"+StringCipherUtil.decrypt("")
                    // Traced: runs at about 1 through 5 seconds show 4, 3, 2, 1 and 0, and the run
                    // at about 6 seconds starts the animation.
                    handler?.postDelayed(this, 1000)
                } else {
                    startRewardAnimation()
                }
            }
        }
        handler?.postDelayed(countdownRunnable!!, 1000)
    }

    override fun inflateBinding(): CommonSdkStepDialogAutoRedpackBinding {
        return  CommonSdkStepDialogAutoRedpackBinding.inflate(LayoutInflater.from(context))
    }
}
