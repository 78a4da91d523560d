/*
 * Shows a timed payment offer as a fragment. When the view is created it fills the title, amount
 * and leave-link texts, starts a looping pulse on the button frame and starts a per-second
 * countdown on the button. On resume it starts a longer wall-clock countdown measured from a
 * sprint start time kept in TorreRixPaymentDataManager, so a later instance continues the same
 * window. Every exit goes through dismiss, which runs once and passes resultCode to the callback:
 * 0 for the button frame or the button countdown, 1 for the leave link, 2 when the long countdown
 * ends.
 */
package com.ju.lang.page.payment.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.SizeUtils
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.payment.R

import java.math.BigDecimal
import java.math.RoundingMode

import unnamed.HtmlTagHandler
import unnamed.StringCipherUtil

class TorreRixPaymentSprintDialog(
    private var moneyStr: String,
    private val callback: (Int) -> Unit
) : Fragment() {

    /**
     * Stays 0 unless the leave link sets it to 1 or the long timer's onFinish sets it to 2 before
     * calling dismiss.
     */
    private var resultCode = 0
    /**
     * Set on the first dismiss so that later triggers, such as a timer tick racing a click, cannot
     * invoke the callback twice.
     */
    private var dismissed = false

    private var countDownTimer: CountDownTimer? = null
    private var countDownAnimator: ValueAnimator? = null
    private var breathAnimator: AnimatorSet? = null

    private lateinit var rootView: View
    private lateinit var timeView: AppCompatTextView
    private lateinit var button: AppCompatTextView


    @SuppressLint("")
    private fun startCountDownAnimator() {
        // Counts down from COUNT_DOWN_TIME to 0 over COUNT_DOWN_TIME seconds with a linear
        // interpolator, so each integer shows for about one second. For example, 5 runs 5, 4 … 0
        // over 5000 ms.
        countDownAnimator = ValueAnimator.ofInt(
            TorreRixPaymentDataManager.COUNT_DOWN_TIME,
            0,
        )

        countDownAnimator?.interpolator = LinearInterpolator()

        countDownAnimator?.duration = TorreRixPaymentDataManager.COUNT_DOWN_TIME * 1000L

        countDownAnimator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener{
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val value = animation.animatedValue as Int
                button.text = StringCipherUtil.decrypt("")+   value.toString() + StringCipherUtil.decrypt("")
                // At 0 the dialog closes with the current resultCode, which is normally 0.
                if (value == 0) {
                    dismiss()
                }
            }
        })

        countDownAnimator?.start()

    }


    private fun bindTexts() {

        val rateStr = getRemainingRate()
        val tagHandler = HtmlTagHandler()
        rootView.findViewById<AppCompatTextView?>(R.id.tv_title)?.let {
            it.text = HtmlCompat.fromHtml(
                StringCipherUtil.decrypt("")+   rateStr + StringCipherUtil.decrypt(""),
                HtmlCompat.FROM_HTML_MODE_COMPACT,
                null,
                tagHandler
            )
        }

        rootView.findViewById<AppCompatTextView?>(R.id.tv_current_money)?.let {
            it.text = HtmlCompat.fromHtml(StringCipherUtil.decrypt("")+   moneyStr + StringCipherUtil.decrypt(""), HtmlCompat.FROM_HTML_MODE_LEGACY, )
        }


        val ps = SpannableStringBuilder()
        val txt = StringCipherUtil.decrypt("")
        ps.append(txt)
        val span = AbsoluteSizeSpan(SizeUtils.sp2px(21f))
        // The size span covers only the last character, setting it to 21sp. The rest of the text
        // keeps the layout's size.
        ps.setSpan(span,  txt.length - 1, txt.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        rootView.findViewById<AppCompatTextView?>(R.id.tv_money)?.let {
            it.text = ps
        }

    }

    private fun setupLeaveButton() {

        // The layout must contain tv_leave, or this throws.
        val leaveBtn = rootView.findViewById<AppCompatTextView?>(R.id.tv_leave)!!
        val txt = leaveBtn.text.toString()
        val ps = SpannableString(txt)
        val span = UnderlineSpan()
        // The underline covers the link's whole existing text from the layout.
        ps.setSpan(span, 0, txt.length, 0)
        leaveBtn.text = ps
        leaveBtn.setOnClickListener {
            resultCode = 1
            dismiss()
        }
        //页面第一次弹出，这个按钮不出现
        if (TorreRixPaymentDataManager.SPRINT_START_TIME != 0L) {
            // initViews runs before onResume records the start time. On the very first show the
            // time is still 0, so the link keeps its layout visibility.
            leaveBtn.visibility = View.VISIBLE
        }
    }

    private fun startCountDown() {
        // onResume can run many times, and this guard keeps a single timer per instance.
        if (countDownTimer != null) {
            return
        }
        if (TorreRixPaymentDataManager.SPRINT_START_TIME == 0L) {
            TorreRixPaymentDataManager.SPRINT_START_TIME = System.currentTimeMillis()
        }
        // 15 minutes
        val durationOfMillis = 900000L
        val pastMillis = System.currentTimeMillis() - TorreRixPaymentDataManager.SPRINT_START_TIME
        // Once the 15-minute window has passed, no timer is created. onFinish then never runs, and
        // result 2 is not reported by this instance.
        if (pastMillis >= durationOfMillis) {
            return
        }
        var leftTime = durationOfMillis - pastMillis
        countDownTimer = object : CountDownTimer(leftTime, 1000) {

            override fun onFinish() {
                resultCode = 2
                dismiss()
            }

            @SuppressLint("")
            override fun onTick(millisUntilFinished: Long) {
                val minuteStr: String
                val secondStr: String
                 var minute: Long
                 var second: Long
                // The shown time comes from leftTime, lowered by 1000 each tick, not from
                // millisUntilFinished. For example, with 125000 ms left, the first tick gives
                // 124000, then 124 seconds, minute 2, second 4, shown as 02:04.
                leftTime -= 1000L
                val remainingDuration = leftTime / 1000
                // Taking modulo 3600 drops whole hours. Only minutes and seconds are shown.
                minute = remainingDuration % (60 * 60)
                minute /= 60
                second = remainingDuration % 60
                minuteStr = if (minute < 10) {
                    "0$minute"
                } else {
                    minute.toString()
                }
                secondStr = if (second < 10) {
                    "0$second"
                } else {
                    second.toString()
                }

                // The text update is posted to timeView's message queue rather than set directly
                // inside onTick.
                timeView.post(object : Runnable {
                    override fun run() {
                        timeView.text = StringCipherUtil.decrypt("")+   minuteStr + 
                                ":" + secondStr
                    }
                })
            }
        }
        countDownTimer?.start()
    }

    // 计算返回百分比
    private fun getRemainingRate(): String {
        // Computes 100 minus moneyStr. moneyStr must parse as a decimal, or toBigDecimal throws.
        // For example, "30" gives 70.0000 after setScale(4, HALF_UP).
        var remainingRate = BigDecimal(100)
        remainingRate = remainingRate.subtract(moneyStr.toBigDecimal())
        remainingRate = remainingRate.setScale(4, RoundingMode.HALF_UP)
        var value = remainingRate.toPlainString()
        value = value.replace(StringCipherUtil.decrypt("").toRegex(), "")
        if (value.endsWith(StringCipherUtil.decrypt(""))) {
            value = value.replace(StringCipherUtil.decrypt(""), "")
        }
        // Returns the trimmed figure only when it is above zero. Otherwise it returns a fixed
        // fallback string.
        return if (value.toDouble() > 0) value else StringCipherUtil.decrypt("")
    }

    private fun initViews(view: View) {
        // tv_time and tv_btn must exist in the layout, or these casts throw.
        timeView = view.findViewById(R.id.tv_time)!!
        button = view.findViewById(R.id.tv_btn)!!
        val flBtn = view.findViewById<FrameLayout?>(R.id.fl_btn)
        flBtn?.setOnClickListener {
            dismiss()
        }
        // Keeps the pulse in breathAnimator so that onDestroyView can cancel it.
        flBtn?.let { breathAnimator = breathAnim(it).apply { start() } }
        setupLeaveButton()
        bindTexts()
        startCountDownAnimator()

    }

    @SuppressLint("ObjectAnimatorBinding")
    fun breathAnim(target: View): AnimatorSet {
        // Two animators drive properties of the target, named via StringCipherUtil, from 1 to 0.8.
        // They play together, each pass lasts 800 ms, and they reverse endlessly.
        val animator0: ObjectAnimator =
            ObjectAnimator.ofFloat(target, StringCipherUtil.decrypt(""), 1f, 0.8f)
        val animator1: ObjectAnimator =
            ObjectAnimator.ofFloat(target, StringCipherUtil.decrypt(""), 1f, 0.8f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animator0, animator1)
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.duration = 800
        animator0.repeatMode = ValueAnimator.REVERSE
        animator1.repeatMode = ValueAnimator.REVERSE
        animator0.repeatCount = ValueAnimator.INFINITE
        animator1.repeatCount = ValueAnimator.INFINITE
        animatorSet.start()
        return animatorSet
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with a null parent, so the root's layout params are not resolved against
        // container.
        return inflater.inflate(R.layout.jl_payment_sprint_dialog, null)
    }

    override fun onResume() {
        super.onResume()
        startCountDown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rootView = view
        initViews(view)
    }

    override fun onDestroyView() {
        // Cancels all three animations so that no tick or update touches the views after they are
        // gone.
        countDownTimer?.cancel()
        countDownAnimator?.cancel()
        breathAnimator?.cancel()
        super.onDestroyView()
    }

    /**
     * Stops only the two countdowns and hands resultCode to the callback. The fragment itself is
     * not removed here.
     */
    private fun dismiss() {
        if (dismissed) {
            return
        }
        dismissed = true
        countDownTimer?.cancel()
        countDownAnimator?.cancel()
        callback.invoke(resultCode)
    }

}
