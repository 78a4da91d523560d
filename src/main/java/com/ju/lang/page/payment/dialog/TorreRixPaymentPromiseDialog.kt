/*
 * Hosts a Lottie animation in a fragment and runs the callback given to its constructor when that
 * animation reports its end. The other listener events do nothing. The listener is registered in
 * onViewCreated, after the layout is inflated, and the callback runs on each end event the view
 * reports.
 */
package com.ju.lang.page.payment.dialog

import android.animation.Animator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.ju.lang.payment.R

class TorreRixPaymentPromiseDialog(
        //动画播放结束回调
        private val callback: () -> Unit
) : Fragment() {

    @SuppressLint("InflateParams")
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated with a null parent, so the layout parameters of the XML root are not applied.
        return inflater.inflate(R.layout.jl_payment_promise_dialog, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupLottieListener(view)
    }

    private fun setupLottieListener(view: View) {
        view.findViewById<LottieAnimationView>(R.id.lav_ani)?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                callback.invoke()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })
    }
}
