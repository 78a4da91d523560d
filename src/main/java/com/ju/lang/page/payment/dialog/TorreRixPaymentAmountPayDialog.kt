/*
 * Shows a payment amount screen, inside a Fragment, with a countdown that ends in a single
 * callback. onViewCreated calls bindViews, which looks up the four text views, fills the amount,
 * channel and state text, wires the play view and starts a ValueAnimator counting from
 * TorreRixPaymentDataManager.COUNT_DOWN_TIME down to 0. A tap on the play view or the count
 * reaching zero both go through dismiss, whose flag lets callback run at most once. onDestroyView
 * stops the animator, and the remaining overrides only forward lifecycle events to SensorsData
 * tracking.
 */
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
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SizeUtils
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.payment.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.StringCipherUtil

/**
 * money is shown exactly as passed, with no formatting, and callback is the dialog's only way to
 * report back; it fires when the countdown ends or the play view is tapped.
 */
class TorreRixPaymentAmountPayDialog(
    private val money: String,
    private val callback: () -> Unit,
) : Fragment() {

    /**
     * startCountDown creates this, so it exists only after the view has been bound; that is why
     * onDestroyView checks isInitialized before cancelling it.
     */
    private lateinit var countDownAnimator: ValueAnimator

    private lateinit var moneyView: AppCompatTextView
    private lateinit var channelView: AppCompatTextView
    private lateinit var stateView: AppCompatTextView
    private lateinit var playView: AppCompatTextView

    /**
     * dismiss sets this once and nothing clears it, so a tap and the zero update together still
     * call callback only once per instance.
     */
    private var dismissed: Boolean = false

    private fun bindViews(view: View) {
        moneyView = view.findViewById(R.id.tv_money)
        channelView = view.findViewById(R.id.tv_channel)
        stateView = view.findViewById(R.id.tv_state)
        playView = view.findViewById(R.id.tv_play)

        // A tap ends the countdown early through the same guarded path as the timeout.
        playView.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View) {
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })

        setAmountText()

        channelView.text = StringCipherUtil.decode("")
        stateView.text = HtmlCompat.fromHtml(StringCipherUtil.decode(""), HtmlCompat.FROM_HTML_MODE_LEGACY)

        // The countdown starts last, so its first update can safely write into playView, which is
        // bound above.
        startCountDown()
    }

    @SuppressLint("")
    private fun startCountDown() {
        // The animator counts from COUNT_DOWN_TIME down to 0 over COUNT_DOWN_TIME seconds on a
        // linear curve, about one integer step per second. For a value of 5 the label shows 5, 4,
        // 3, 2, 1, 0 and reaches 0 at 5000 ms.
        countDownAnimator = ValueAnimator.ofInt(TorreRixPaymentDataManager.COUNT_DOWN_TIME, 0).apply {
            interpolator = LinearInterpolator()
            duration = TorreRixPaymentDataManager.COUNT_DOWN_TIME * 1000L

            // This listener runs on every animation frame, so the label is rewritten even when the
            // integer has not changed. The frame that yields 0 calls dismiss, which cancels this
            // animator from inside its own listener.
            addUpdateListener { animation ->
                val time = animation.animatedValue as Int
                playView.text = StringCipherUtil.decode("") + time + ")"

                if (time == 0) {
                    dismiss()
                }
            }
        }

        countDownAnimator.start()
    }

    /**
     * This stops the timer and calls callback, but it does not remove or hide the fragment itself.
     */
    private fun dismiss() {
        if (dismissed) return
        dismissed = true
        countDownAnimator.cancel()
        callback()
    }

    /**
     * Builds the amount text as money followed by a decoded suffix and enlarges only the last
     * character to 24sp. For a combined string of length 4, the span covers index 3 up to 4.
     */
    private fun setAmountText() {
        val spannableStringBuilder = SpannableStringBuilder()
        val str = money + StringCipherUtil.decode("")
        spannableStringBuilder.append(str)
        spannableStringBuilder.setSpan(
            AbsoluteSizeSpan(SizeUtils.sp2px(24f)),
            str.length - 1,
            str.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        moneyView.text = spannableStringBuilder
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With a null parent, the root's layout_ attributes are not applied against any container.
        return inflater.inflate(R.layout.jl_payment_amount_pay_dialog, null)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * Stops the timer when the view goes away so its listener stops writing to playView and cannot
     * reach dismiss. The check covers a fragment whose view was destroyed before the animator was
     * created.
     */
    override fun onDestroyView() {
        if (::countDownAnimator.isInitialized) countDownAnimator.cancel()
        super.onDestroyView()
    }

    /**
     * This override and the ones after it only add SensorsData tracking after the superclass call.
     */
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
