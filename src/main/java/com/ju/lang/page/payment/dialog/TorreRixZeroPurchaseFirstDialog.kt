/*
 * Runs two one-second timers on the main thread for a dialog-style fragment. One is a clock that
 * starts at 900 seconds and is shown as minutes and seconds. The other counts down from
 * TorreRixPaymentDataManager.COUNT_DOWN_TIME on the reward text and calls dismiss when it reaches
 * zero. Tapping the reward text also stops both timers and calls dismiss. onInitData starts
 * everything and onDestroy removes any pending callbacks.
 */
package com.ju.lang.page.payment.dialog

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.payment.databinding.JlZeroPurchaseFirstDialogBinding
import com.torrerix.component.fragment.BaseFragment
import com.relax.game.business.config.CommonConfig
import unnamed.OnceRunner
import unnamed.StringCipherUtil
import unnamed.TimeUtils2

class TorreRixZeroPurchaseFirstDialog(
    private val dismiss: () -> Unit
) : BaseFragment<JlZeroPurchaseFirstDialogBinding>() {

    // 倒计时剩余秒数：精确的15分钟 = 900秒
    private var remainingSeconds = 15 * 60

    /**
     * Both handlers use the main looper, so the runnables can touch views directly.
     */
    private val tickHandler = Handler(Looper.getMainLooper())
    private val tickRunnable = object : Runnable {
        override fun run() {
            // The value drops before it is shown, so the first tick, one second after start,
            // displays 899.
            remainingSeconds--

            updateTimeText()
            // This reposts with no stop condition and ends only when removeCallbacks is called.
            tickHandler.postDelayed(this, 1000)
        }
    }

    /**
     * With a value of 3, the reward text shows 3, then 2, then 1, then 0, and dismiss runs about
     * three seconds after the start.
     */
    private var countDownSeconds = TorreRixPaymentDataManager.COUNT_DOWN_TIME

    private val countDownHandler = Handler(Looper.getMainLooper())
    private val countDownRunnable = object : Runnable {
        override fun run() {
            countDownSeconds--
            vb.rewardText.text = StringCipherUtil.encode("") + countDownSeconds + StringCipherUtil.encode("")

            if (countDownSeconds > 0) {
                countDownHandler.postDelayed(this, 1000)
            } else {
                // The clock is stopped before dismiss, and the countdown is not reposted in this
                // branch.
                tickHandler.removeCallbacks(tickRunnable)
                dismiss()
            }
        }
    }

    private fun initView() {
        startTicking()
        startCountDown()
        vb.rewardText.setOnClickListener {
            OnceRunner.runOnce(vb.rewardText.id, {
                // Both callbacks are removed first, so no pending tick runs after dismiss.
                tickHandler.removeCallbacks(tickRunnable)
                countDownHandler.removeCallbacks(countDownRunnable)
                dismiss()
            }, { })
        }
        showCity()
    }

    private fun startCountDown() {
        vb.rewardText.text = StringCipherUtil.encode("") + countDownSeconds + StringCipherUtil.encode("")
        countDownHandler.postDelayed(countDownRunnable, 1000)
    }

    private fun showCity() {
        val city = CommonConfig.getCity()
        // A blank city, whether empty or whitespace only, is replaced by a fixed fallback string.
        val text = if (city.isBlank()) StringCipherUtil.encode("") else city
        vb.regionText.text = text + StringCipherUtil.encode("")
    }

    private fun updateTimeText() {
        val timeText = TimeUtils2.formatSecondsAsHms(remainingSeconds)
        val l = timeText.split(StringCipherUtil.encode(""))
        // The formatted time must split into at least three parts, because indexes 1 and 2 are
        // read and the first part is never shown.
        vb.minuteText.text = l[1]
        vb.secondText.text = l[2]
    }

    private fun startTicking() {
        // The clock renders immediately so the display doesn't wait a second for the first tick.
        updateTimeText()
        tickHandler.postDelayed(tickRunnable, 1000)
    }

    override fun onInitData() {
        initView()
    }

    override fun createBinding(): JlZeroPurchaseFirstDialogBinding {
        return JlZeroPurchaseFirstDialogBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending runnables are removed so they can't update vb or call dismiss after destruction.
        tickHandler.removeCallbacks(tickRunnable)
        countDownHandler.removeCallbacks(countDownRunnable)
    }
}
