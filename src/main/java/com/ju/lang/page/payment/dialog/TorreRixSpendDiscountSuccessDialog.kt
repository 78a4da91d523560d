/*
 * Builds a fragment from the money amount and fixed texts, then shows a countdown on its button
 * label using its own success layout. Ending the countdown or tapping the button frame cancels the
 * animator and calls the callback a single time. onViewCreated binds views first, because the
 * countdown writes to the button and dismiss reads the animator.
 */
package com.ju.lang.page.payment.dialog

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.payment.R
import unnamed.HtmlTagHandler
import unnamed.StringCipherUtil

class TorreRixSpendDiscountSuccessDialog(
    private val money: String,
    private val callback: () -> Unit
) : Fragment() {
    private lateinit var button: AppCompatTextView
    /**
     * Guards dismiss so a tap, the countdown's delayed call and repeated zero frames together
     * trigger the callback only once.
     */
    private var dismissed = false
    private fun bindViews(view: View) {
        val htmlTagHandler = HtmlTagHandler()
        val sp1 = SpannableString("" + money)
        // Spans index 0 to 1, so an empty money string cannot be sized here; a value such as "50"
        // shows its 5 at 40 px.
        sp1.setSpan(AbsoluteSizeSpan(40), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.findViewById<AppCompatTextView>(R.id.tv_money)?.text = sp1
        //第二排
        view.findViewById<AppCompatTextView>(R.id.tv_date)
            ?.text = HtmlCompat.fromHtml(
                StringCipherUtil.encode(""),
                HtmlCompat.FROM_HTML_MODE_COMPACT,
                null,
                htmlTagHandler
            )

        val priceText = "$money${StringCipherUtil.encode("")}"
        val priceSp = SpannableString("$priceText${StringCipherUtil.encode("")}")
        // Only the money plus the first appended text reach 28 px, because the span ends at
        // priceText.length; the second appended text stays at normal size.
        priceSp.setSpan(AbsoluteSizeSpan(28), 0, priceText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.findViewById<AppCompatTextView>(R.id.tv_price)?.text = priceSp
        //第四排
        view.findViewById<AppCompatTextView>(R.id.tv_account)?.text = StringCipherUtil.encode("")
        //第五排
        view.findViewById<AppCompatTextView>(R.id.tv_pay_type)?.text = StringCipherUtil.encode("")
        // Lets the user close before the countdown finishes, sharing the guarded dismiss.
        view.findViewById<FrameLayout>(R.id.fl_btn)?.setOnClickListener { dismiss() }
        //第六排
        button = view.findViewById(R.id.tv_btn)
    }

    /**
     * Cancels the animator so the label stops changing, then notifies the caller.
     */
    private fun dismiss() {
        if(dismissed)return
        dismissed = true
        countDownAnimator.cancel()
        callback()
    }

    /**
     * Lateinit and set only in startCountDown, which onViewCreated calls right after binding.
     */
    private lateinit var countDownAnimator : ValueAnimator

    @SuppressLint("")
    private fun startCountDown() {
        //倒计时动画
        countDownAnimator = ValueAnimator.ofInt(TorreRixPaymentDataManager.COUNT_DOWN_TIME, 0)
        countDownAnimator.interpolator = LinearInterpolator()
        // Duration is COUNT_DOWN_TIME seconds in milliseconds, so a value of 3 gives 3000 ms and
        // about one label change per second.
        countDownAnimator.duration = TorreRixPaymentDataManager.COUNT_DOWN_TIME*1000L
        countDownAnimator.addUpdateListener {
            val value = it.animatedValue as Int
            //更新数字
            button.text = "${StringCipherUtil.encode("")}$value${StringCipherUtil.encode("")}"
            // Every frame that reads 0 schedules a dismiss one second later; only the first passes
            // the dismissed check.
            if(value == 0) button.postDelayed({ dismiss() }, 1000L)
        }
        countDownAnimator.start()
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A null root means the container's layout params are not applied, and the view is
        // returned unattached.
        return inflater.inflate(
            R.layout.jl_spend_discount_success_dialog,
            null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)

        startCountDown()
    }

}
