package com.ju.lang.page.payment.dialog

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SizeUtils
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.payment.R
import unnamed.StringCipherUtil

/**
 * 加速弹框: shows the amount reached so far and offers to speed the payout up; the button, or the end of the
 * count-down, closes it and hands on to [callback].
 */
class TorreRixPaymentSpeedDialog(
    private val money: String,
    private val callback: () -> Unit,
) : Fragment() {

    private lateinit var countDownAnimator: ValueAnimator
    private lateinit var buttonView: AppCompatTextView
    private var dismissed = false

    private fun bindViews(view: View) {
        buttonView = view.findViewById(R.id.tv_btn)
        val str = money + StringCipherUtil.decode("")
        val builder = SpannableStringBuilder(str)
        if (str.isNotEmpty()) {
            builder.setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(24f)), str.length - 1, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        view.findViewById<AppCompatTextView>(R.id.tv_money).text = builder
        view.findViewById<AppCompatTextView>(R.id.tv_pay).text = StringCipherUtil.decode("")
        view.findViewById<AppCompatTextView>(R.id.tv_send).text = StringCipherUtil.decode("")
        view.findViewById<FrameLayout>(R.id.fl_btn).setOnClickListener { dismiss() }
        startCountDown()
    }

    @SuppressLint("")
    private fun startCountDown() {
        countDownAnimator = ValueAnimator.ofInt(TorreRixPaymentDataManager.COUNT_DOWN_TIME, 0).apply {
            interpolator = LinearInterpolator()
            duration = TorreRixPaymentDataManager.COUNT_DOWN_TIME * 1000L
            addUpdateListener {
                val time = it.animatedValue as Int
                buttonView.text = StringCipherUtil.decode("") + time + StringCipherUtil.decode("")
                if (time == 0) {
                    dismiss()
                }
            }
        }
        countDownAnimator.start()
    }

    private fun dismiss() {
        if (dismissed) return
        dismissed = true
        countDownAnimator.cancel()
        callback()
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.jl_payment_speed_dialog, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)
    }

    override fun onDestroyView() {
        if (::countDownAnimator.isInitialized) countDownAnimator.cancel()
        super.onDestroyView()
    }
}
