/*
 * Shows a payment amount prompt in which both a packet animation and a countdown lead to the same
 * dismissal. onViewCreated binds the views, gives the subtitle strip four avatar entries, and
 * starts a ValueAnimator that writes the remaining seconds into a text view. Tapping the looping
 * packet animation, or the count reaching zero, calls dismiss, which stops the subtitle view and
 * animations and then runs the constructor callback. When the entry animation ends, it hands off
 * to the looping one.
 */
package com.ju.lang.page.payment.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.page.payment.data.TorreRixPaymentSubtitleInfo
import com.ju.lang.page.payment.view.TorreRixPaymentSubtitleView
import com.ju.lang.payment.R
import unnamed.StringCipherUtil

/**
 * callback runs at most once, from dismiss, after this fragment has stopped its own views and
 * animators.
 */
class TorreRixPaymentAmountDialog(private val callback: () -> Unit) : Fragment() {
    /**
     * Guards dismiss so the tap path and the repeated zero-count posts cannot release the views or
     * run the callback twice.
     */
    private var dismissed = false
    private lateinit var secondText: AppCompatTextView
    private lateinit var subtitleView: TorreRixPaymentSubtitleView
    private lateinit var countDownAnimator: ValueAnimator

    private lateinit var packetAnim: LottieAnimationView
    private lateinit var packetEnterAnim: LottieAnimationView

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.jl_payment_amount_dialog, null)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Must run before startCountDown, because the countdown listener writes secondText and
        // dismiss needs every lateinit view set.
        bindViews(view)
        startCountDown()
    }

    private fun dismiss() {
        if(dismissed) return

        dismissed = true
        subtitleView.release()
        // A tap or post can only arrive after onViewCreated has finished, so countDownAnimator is
        // initialized here.
        countDownAnimator.cancel()
        packetAnim.cancelAnimation()
        // Runs last, after this dialog has stopped its own work.
        callback.invoke()
    }

    private fun bindViews(view: View) {
        secondText = view.findViewById(R.id.tv_second)
        subtitleView = view.findViewById(R.id.sv_msg)
        packetAnim = view.findViewById(R.id.ani_packet)
        packetEnterAnim = view.findViewById(R.id.ani_packet_enter)
        packetAnim.setOnClickListener {
            dismiss()
        }

        // Once the entry animation ends, switch to the looping packet animation
        packetEnterAnim.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                packetAnim.visibility = View.VISIBLE
                packetEnterAnim.visibility = View.GONE
                // The entry animation plays once, and the tappable packet then loops until dismiss
                // cancels it.
                packetAnim.setRepeatCount(ValueAnimator.INFINITE)
                packetAnim.playAnimation()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }
        })

        // The subtitle view receives the entries in this list order, and the avatar resources are
        // not in numeric order.
        subtitleView.setData(mutableListOf<TorreRixPaymentSubtitleInfo>(
            TorreRixPaymentSubtitleInfo(R.mipmap.jl_payment_avatar1, StringCipherUtil.decode("")),
            TorreRixPaymentSubtitleInfo(R.mipmap.jl_payment_avatar3, StringCipherUtil.decode("")),
            TorreRixPaymentSubtitleInfo(R.mipmap.jl_payment_avatar2, StringCipherUtil.decode("")),
            TorreRixPaymentSubtitleInfo(R.mipmap.jl_payment_avatar4, StringCipherUtil.decode(""))
            ))
    }

    @SuppressLint("")
    private fun startCountDown() {
        // Counts down from COUNT_DOWN_TIME seconds to 0, one value per second
        countDownAnimator = ValueAnimator.ofInt(TorreRixPaymentDataManager.COUNT_DOWN_TIME, 0)
        // Linear timing gives each integer step an equal share of the duration.
        countDownAnimator.interpolator = LinearInterpolator()
        countDownAnimator.duration = TorreRixPaymentDataManager.COUNT_DOWN_TIME * 1000L
        // This listener fires every frame, not once per second. The integer value is truncated, so
        // with a COUNT_DOWN_TIME of 5, a fraction of 0.85 gives 5 - 4.25 = 0.75, which is shown as
        // 0. That means 0 is displayed for the whole final second.
        countDownAnimator.addUpdateListener { animator ->
            val countDown = animator.animatedValue as Int

            secondText.text = "$countDown" + StringCipherUtil.decode("")
            if (countDown == 0) {
                // Every frame of that final second posts another delayed dismiss. The first one to
                // run ends the dialog, and the dismissed flag turns the rest into no-ops.
                secondText.postDelayed({ dismiss() }, 1000L)
            }
        }
        countDownAnimator.start()
    }


}
