/*
 * Shows a Lottie animation loaded from aniPath, fades in an optional message above it, and calls
 * callback when the animation ends. onViewCreated runs setupViews, which binds both views and
 * applies the bottom margin. It then registers the end listener before starting playback, so the
 * end is not missed, and starts the fade-in only after messageView is assigned. Each lifecycle
 * override calls super and then reports the event to the analytics tracking helper.
 */
package com.ju.lang.page.payment.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.ju.lang.payment.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.DimensionUtils
import unnamed.StringCipherUtil

/**
 * bottomMargin is in dp and is converted to pixels at setup; aniPath is the shared prefix for both
 * the animation file and its image asset folder.
 */
class TorreRixPaymentBannerDialog(
    private val aniPath: String,
    private val msg: Spanned? = null,
    private val bottomMargin: Int,
    private val callback: () -> Unit,
) : Fragment() {
    /**
     * These lateinit fields are assigned only in setupViews; startFadeInAnimation reads
     * messageView, so it must not run before setupViews.
     */
    private lateinit var messageView: AppCompatTextView
    private lateinit var animationView: LottieAnimationView

    @SuppressLint("CutPasteId")
    private fun setupViews(view: View) {
        messageView = view.findViewById<AppCompatTextView>(R.id.tv_msg)!!
        // The cast requires tv_msg to sit directly in a ConstraintLayout, or it throws
        // ClassCastException.
        val layoutParams = messageView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin =
            DimensionUtils.dpToPx(view.context, bottomMargin)
        animationView = view.findViewById<LottieAnimationView>(R.id.lav_ani)!!

        // A null or empty msg leaves whatever text the layout defines.
        if (msg?.isNotEmpty() == true) {
            messageView.text = msg
        }
        animationView.addAnimatorListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator?) {
                }

                // The callback runs here and nowhere else, so the owner learns of completion only
                // through the animation's end event.
                override fun onAnimationEnd(animator: Animator?) {
                    callback.invoke()
                }

                override fun onAnimationCancel(animator: Animator?) {
                }

                override fun onAnimationRepeat(animator: Animator?) {
                }
            }
        )
        // The source path and the asset folder are each built from aniPath plus a fixed suffix.
        animationView.setAnimation(aniPath + StringCipherUtil.decrypt(""))
        animationView.setImageAssetsFolder(aniPath + StringCipherUtil.decrypt(""))
        animationView.playAnimation()
        startFadeInAnimation()
    }

    private fun startFadeInAnimation() {
        // With no message there is no fade, and messageView keeps the alpha set in the layout.
        if (msg.isNullOrEmpty()) return

        // The animator has no target, so the update listener writes alpha itself; with the default
        // accelerate-decelerate interpolator, alpha is 0.5 at 500 ms of the 1000 ms run.
        val animator = ObjectAnimator.ofFloat(0f, 1f).apply {
            duration = 1000
            addUpdateListener {
                val value = it.animatedValue as Float
                messageView.alpha = value
            }
        }
        animator.start()
    }

    /**
     * Inflating with a null root drops the layout root's own layout params; the container applies
     * its defaults when the view is attached.
     */
    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.jl_payment_banner_dialog, null)

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews(view)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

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

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
