/*
 * Shows a recharge button with a one-minute cooldown. A click opens a red packet dialog, stores
 * the click time in MMKV, and starts a progress animation along with a countdown that ticks once a
 * second. Each time the view is attached, refreshViews compares the stored time with now and
 * either shows the ready state or resumes the cooldown that is left. The refresh, click and
 * countdown paths share remainingSeconds and progress, and progress must be set before
 * createProgressAnimator reads it.
 */
package com.torrerix.page_step.view

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkAudioViewRedPackRechargeStyle1Binding
import com.torrerix.page_step.dialog.CrashRedPacketDialog
import unnamed.ImageLoader
import unnamed.MmkvRegistry
import unnamed.StringCipherUtil
import unnamed.TimeUtils2

class AudioRedPackRechargeView : FrameLayout {

    private lateinit var binding: CommonSdkAudioViewRedPackRechargeStyle1Binding

    private lateinit var unChargeUrl: String
    private lateinit var chargeUrl: String

    /**
     * Replaced by createProgressAnimator before every start, so the animator built in the
     * constructor never runs.
     */
    private lateinit var animator: ValueAnimator
    /**
     * Fraction from 0 to 1 at which the next animation starts.
     */
    private var progress = 0f

    private lateinit var data: StepViewData
    /**
     * Seconds left in the cooldown; the countdown decrements it.
     */
    private var remainingSeconds = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        unChargeUrl = StringCipherUtil.desEncode("")
        binding =
            CommonSdkAudioViewRedPackRechargeStyle1Binding.inflate(LayoutInflater.from(context))
        chargeUrl = StringCipherUtil.desEncode("")
        animator = ValueAnimator.ofFloat(progress, 1f)
        data = StepViewData()
        addView(binding.root)
    }

    private fun createProgressAnimator() {
        // Runs linearly from the current progress to 1 over 60000 ms and pushes each value into
        // chargeIv.
        animator = ValueAnimator.ofFloat(progress, 1f).apply {
            duration = 60000
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                binding.chargeIv.setProgress(animation.animatedValue as Float)
            }
        }
    }

    private fun saveTimestamp() {
        val currentTimeMillis: Long = System.currentTimeMillis()
        // getTimestamps reads this value back, so a cooldown survives detaching and recreating the
        // view.
        MmkvRegistry.getInstance(context).putLong(StringCipherUtil.desEncode(""), currentTimeMillis)
    }

    /**
     * The first tick comes after 1 s and each tick reschedules itself while time remains. For
     * example, 60 gives 60 ticks, and the last one, at 0, restores the same ready state as
     * refreshViews' idle branch.
     */
    private fun startCountdown() {
        binding.rechargeCount.visibility = View.VISIBLE
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(object : Runnable {
            override fun run() {
                remainingSeconds -= 1
                binding.rechargeCount.text =
                    TimeUtils2.formatSecondsAsMinutes(remainingSeconds)
                if (remainingSeconds > 0) {
                    handler.postDelayed(this, 1000)
                } else {
                    binding.guideIv.visibility = View.VISIBLE
                    binding.rechargeState.text = StringCipherUtil.desEncode("")
                    binding.rechargeCount.visibility = GONE
                    binding.rechargeIv.isEnabled = true
                }
            }
        }, 1000)

    }


    /**
     * Returns this for chaining. A click passes this data to the dialog, so it falls back to the
     * empty StepViewData from the constructor until this is called.
     */
    fun withData(data: StepViewData): AudioRedPackRechargeView {
        this.data = data
        return this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posting defers the refresh until after attachment, and it runs on every attach.
        post {
            refreshViews()
        }
    }

    private fun getTimestamps(): Long {
        // Returns 0 when nothing is stored, which makes the elapsed time huge, so refreshViews
        // shows the ready state.
        return MmkvRegistry.getInstance(context).getLong(StringCipherUtil.desEncode(""), 0)
    }


    private fun startCharging() {
        createProgressAnimator()
        animator.start()
        startCountdown()
    }

    private fun refreshViews() {
        ImageLoader.with(context.applicationContext).load(StringCipherUtil.desEncode("")).into(binding.guideIv)
        ImageLoader.with(context.applicationContext).load(chargeUrl).into(binding.chargeIv)
        ImageLoader.with(context.applicationContext).load(unChargeUrl).into(binding.rechargeIv)
        GlideUtils.loadBackground(StringCipherUtil.desEncode(""), binding.rechargeBg)
        binding.chargeIv.setProgress(1f)
        // Seconds elapsed since the last charge was started; within a minute the cooldown resumes
        remainingSeconds = ((System.currentTimeMillis() - getTimestamps()) / 1000).toInt()
        // Zero or negative elapsed time, a missing timestamp and 60 s or more all count as ready.
        // Only 1 to 59 s resumes the cooldown.
        if (remainingSeconds !in 1..59) {
            binding.guideIv.visibility = View.VISIBLE
            binding.rechargeState.text = StringCipherUtil.desEncode("")
            binding.rechargeCount.visibility = GONE
            binding.rechargeIv.isEnabled = true
            binding.chargeIv.setProgress(1f)
            remainingSeconds = 0
            progress = 0f
        } else {
            binding.guideIv.visibility = GONE
            binding.rechargeCount.visibility = View.VISIBLE
            binding.rechargeState.text = StringCipherUtil.desEncode("")
            binding.rechargeIv.isEnabled = false
            // Example: 20 s elapsed leaves 40 s, so progress is 20/60 ≈ 0.33.
            remainingSeconds = 60 - remainingSeconds
            progress = (60f - remainingSeconds) / 60f
            binding.chargeIv.setProgress(progress)
            startCharging()
        }
    }

    fun setStartChargeListener(reward: () -> Unit) {
        // On each click: show the dialog, which calls reward through its callback, record the
        // time, reset to a full 60 s from progress 0, disable the button, then start the charge.
        binding.rechargeIv.setOnClickListener {
            CrashRedPacketDialog(context, data) {
                reward()
            }.show()
            saveTimestamp()
            binding.rechargeState.text = StringCipherUtil.desEncode("")
            binding.guideIv.visibility = GONE
            remainingSeconds = 60
            progress = 0f
            binding.rechargeIv.isEnabled = false
            startCharging()
        }
    }

    /**
     * Stores the URL so later refreshes reuse it, and loads it at once.
     */
    fun setUnChargeUrl(url: String) {
        unChargeUrl = url
        ImageLoader.with(context.applicationContext).load(url).into(binding.rechargeIv)
    }

    /**
     * Same as setUnChargeUrl, for the charge image.
     */
    fun setUrlCharge(url: String) {
        chargeUrl = url
        ImageLoader.with(context.applicationContext).load(url).into(binding.chargeIv)
    }

}
