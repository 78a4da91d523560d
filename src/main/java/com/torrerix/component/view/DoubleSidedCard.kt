package com.torrerix.component.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A card with two faces, its first child (the front, shown at first) and its second (the back).
 * flip() turns it over with a turn about its vertical axis and then tells the listener that it
 * has turned; reset() shows the front again.
 */
class DoubleSidedCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var enableFlip = true
    private var showingBack = false
    private var onTurnBack: (() -> Unit)? = null
    private var animator: AnimatorSet? = null

    /** Whether the card may be turned by its owner again; the owner clears it while a turn runs. */
    fun setEnableFlip(enable: Boolean) {
        enableFlip = enable
    }

    fun isEnableFlip(): Boolean = enableFlip

    fun setOnTurnBack(listener: () -> Unit) {
        onTurnBack = listener
    }

    fun isShowingBack(): Boolean = showingBack

    fun flip() {
        if (animator?.isRunning == true) return
        val toBack = !showingBack
        val half = ObjectAnimator.ofFloat(this, View.ROTATION_Y, 0f, 90f).setDuration(150)
        half.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                showFace(toBack)
            }
        })
        val rest = ObjectAnimator.ofFloat(this, View.ROTATION_Y, -90f, 0f).setDuration(150)
        animator = AnimatorSet().apply {
            playSequentially(half, rest)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onTurnBack?.invoke()
                }
            })
            start()
        }
    }

    fun reset() {
        animator?.removeAllListeners()
        animator?.cancel()
        rotationY = 0f
        showFace(false)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        showFace(false)
    }

    private fun showFace(back: Boolean) {
        showingBack = back
        getChildAt(0)?.visibility = if (back) View.INVISIBLE else View.VISIBLE
        getChildAt(1)?.visibility = if (back) View.VISIBLE else View.INVISIBLE
    }
}
