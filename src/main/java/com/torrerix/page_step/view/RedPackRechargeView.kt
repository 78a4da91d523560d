/*
 * Shows a red-packet button with a 60-second recharge cooldown that survives the view being
 * recreated. A click, wired through setStartChargeListener, opens CrashRedPacketDialog, saves the
 * click time in MmkvRegistry, disables the button and starts both a progress animation on chargeIv
 * and a per-second countdown. On attach, refreshState reads that time back and either resumes the
 * remaining countdown or shows the ready state. The seconds and progress fields are shared by
 * refreshState, the click handler and the countdown.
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
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkStepViewRedPackRechargeBinding
import com.torrerix.page_step.dialog.CrashRedPacketDialog
import unnamed.ImageLoader
import unnamed.MmkvRegistry
import unnamed.StringCipherUtil
import unnamed.TimeUtils2

class RedPackRechargeView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {

    /**
     * Inflated without a parent; init attaches its root to this FrameLayout.
     */
    private val binding: CommonSdkStepViewRedPackRechargeBinding =
        CommonSdkStepViewRedPackRechargeBinding.inflate(LayoutInflater.from(context))

    // 初始化URL
    private var urlCharge = StringCipherUtil.encode("")
    private var unChargeUrl = StringCipherUtil.encode("")

    // 初始化动画
    private var progress = 0f // 初始进度
    /**
     * Replaced on every startProgressAnimator call, so each run starts from the current progress
     * value.
     */
    private var animator = ValueAnimator.ofFloat(progress, 1f) // 动画从当前进度到1（100%）

    /**
     * Seconds left in the cooldown. A click sets it to 60, refreshState sets it to 60 minus the
     * elapsed time, and each countdown tick lowers it by one.
     */
    private var seconds = 0
    private var data = StepViewData()

    init {
        addView(binding.root)
    }


    /**
     * 初始化进度条动画
     */
    private fun startProgressAnimator() {
        // Builds the animator but does not start it; startCharging starts it. With progress 0.25
        // it animates 0.25 to 1 over the fixed duration.
        animator = ValueAnimator.ofFloat(progress, 1f)
        animator.apply {
            duration = 60000 // 动画时长，这里设为60秒，假设60秒后达到100%
            interpolator = LinearInterpolator() // 线性插值，保证匀速增长
            addUpdateListener { animation ->
                binding.chargeIv.setProgress(animation.animatedValue as Float)
            }
        }
    }

    /**
     * 记录按钮点击时间戳
     */
    private fun saveTimestamp() {
        val timeInMillis = System.currentTimeMillis()
        // The time is saved under the same key that getTimestamps reads, so refreshState can work
        // out the elapsed cooldown.
        MmkvRegistry.getInstance(context).putLong(StringCipherUtil.encode(""), timeInMillis)
    }

    private fun startCountdown() {
        binding.rechargeCount.visibility = View.VISIBLE

        val handler = Handler(Looper.getMainLooper())
        // Posts a self-reposting runnable that first fires after one second. Each tick lowers
        // seconds and updates the label; at zero it restores the ready state. Starting at 60, it
        // runs 60 ticks.
        handler.postDelayed(object : Runnable {
            override fun run() {
                seconds--

                // 格式化秒数并显示
                binding.rechargeCount.text = TimeUtils2.formatSecondsAsMinutes(seconds)

                if (seconds > 0) {
                    handler.postDelayed(this, 1000) // 继续更新下一个秒数
                } else {
                    binding.guideIv.visibility = View.VISIBLE
                    binding.rechargeState.text = StringCipherUtil.encode("")
                    binding.rechargeCount.visibility = View.GONE
                    binding.rechargeIv.isEnabled = true
                }
            }
        }, 1000)
    }

    /**
     * 获取按钮点击时间戳
     */
    private fun getTimestamps(): Long {
        // The 0 default means no click was stored, so the elapsed time is very large and
        // refreshState takes its ready branch.
        return MmkvRegistry.getInstance(context).getLong(StringCipherUtil.encode(""), 0) // 如果没有找到键，则返回0
    }

    private fun startCharging() {
        startProgressAnimator()
        animator.start()
        startCountdown()
    }

    private fun refreshState() {
        ImageLoader.with(context.applicationContext).load(StringCipherUtil.encode(""))
            .into(binding.guideIv)
        ImageLoader.with(context.applicationContext).load(urlCharge)
            .into(binding.chargeIv)
        ImageLoader.with(context.applicationContext).load(unChargeUrl)
            .into(binding.rechargeIv)
        binding.chargeIv.setProgress(1f)

        // 计算时间差（秒）
        val currentTimestamp = System.currentTimeMillis()
        // Integer division truncates, so 2500 ms becomes 2. Elapsed values of 0, 60 and above, or
        // negative all fall into the else branch.
        val timeDifferenceInSeconds = ((currentTimestamp - getTimestamps()) / 1000).toInt()

        when (timeDifferenceInSeconds) {
            // 时间差在1~59秒之间
            in 1..59 -> {
                binding.guideIv.visibility = View.GONE
                binding.rechargeCount.visibility = View.VISIBLE
                binding.rechargeState.text = StringCipherUtil.encode("")
                binding.rechargeIv.isEnabled = false
                // Example: 15 seconds elapsed gives seconds 45 and progress (60 - 45) / 60 = 0.25.
                seconds = 60 - timeDifferenceInSeconds
                progress = (60f - seconds) / 60f
                binding.chargeIv.setProgress(progress)
                startCharging()
            }

            else -> {
                binding.guideIv.visibility = View.VISIBLE
                binding.rechargeState.text = StringCipherUtil.encode("")
                binding.rechargeCount.visibility = View.GONE
                binding.rechargeIv.isEnabled = true
                binding.chargeIv.setProgress(1f)
                seconds = 0
                progress = 0f
            }
        }
    }

    fun bindData(data: StepViewData): RedPackRechargeView {
        this.data = data
        return this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posting defers refreshState to a later main-thread message, after the attach call
        // returns.
        post {
            refreshState()
        }
    }

    fun setStartChargeListener(reward: () -> Unit) {
        binding.rechargeIv.setOnClickListener {
            // The dialog receives whatever data the last bindData call set, or a default
            // StepViewData if bindData was never called.
            CrashRedPacketDialog(context, data) {
                reward.invoke()
            }.show()

            saveTimestamp()
            binding.rechargeState.text = StringCipherUtil.encode("")
            binding.guideIv.visibility = View.GONE
            seconds = 60
            progress = 0f
            binding.rechargeIv.isEnabled = false
            startCharging()
        }
    }


    fun setUnChargeUrl(url: String) {
        // refreshState loads this URL again whenever the view is reattached.
        unChargeUrl = url
        ImageLoader.with(context.applicationContext).load(url).into(binding.rechargeIv)
    }

    fun setUrlCharge(url: String) {
        // Kept so that refreshState can reload the charge image.
        urlCharge = url
        ImageLoader.with(context.applicationContext).load(url).into(binding.chargeIv)
    }
}
