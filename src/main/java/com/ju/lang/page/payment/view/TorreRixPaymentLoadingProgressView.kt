/*
 * Draws a rounded loading bar: a full-width track, then a gradient fill whose width follows
 * progress out of 100. start() builds three linear ValueAnimators played in sequence: 0 to 50 in
 * one second, 50 to 90 in one second, then 90 to 100 over ten seconds, so the bar slows near the
 * end. Each animator reports through onAnimationUpdate, which stores the value and redraws.
 * pause(), resume() and stop() act on the current set, and stop() drops it so a later start()
 * builds a new one.
 */
package com.ju.lang.page.payment.view

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import unnamed.StringCipherUtil

/**
 * @desc: 支付页面加载进度条
 */
class TorreRixPaymentLoadingProgressView : View, ValueAnimator.AnimatorUpdateListener {
    /**
     * Divisor that scales progress into a fraction of the view width.
     */
    private val maxProgress = 100
    private var trackPaint = Paint()
    private lateinit var gradientPaint: Paint

    private var progress: Int = 0           //进度条进度
    /**
     * Null before start() and after stop(), so pause() and resume() then do nothing.
     */
    private var animatorSet: AnimatorSet? = null

    constructor(context: Context) : super(context) {
        initTrackPaint()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initTrackPaint()
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun getLoadingAnimatorSet(): AnimatorSet {
        val animatorSet = AnimatorSet().apply {
            val progressAnimator1 = ValueAnimator.ofInt(0, 50).apply {
                duration = 1000L
                addUpdateListener(this@TorreRixPaymentLoadingProgressView)
            }
            val progressAnimator2 = ValueAnimator.ofInt(50, 90).apply {
                duration = 1000L
                addUpdateListener(this@TorreRixPaymentLoadingProgressView)
            }
            val progressAnimator3 = ValueAnimator.ofInt(90, 100).apply {
                duration = 10_000L
                addUpdateListener(this@TorreRixPaymentLoadingProgressView)
            }
            // Set on the AnimatorSet, this interpolator is passed to every child animator, so each
            // stage advances evenly over its duration.
            interpolator = LinearInterpolator()
            playSequentially(progressAnimator1, progressAnimator2, progressAnimator3)
        }
        return animatorSet
    }

    private fun initTrackPaint() {
        trackPaint.apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
            color = Color.parseColor(StringCipherUtil.decrypt(""))
        }
    }

    // Created lazily on first draw so the gradient can span the measured size
    private fun initProgressPaint() {
        // The gradient keeps the size it had when first built, because it is only ever created
        // once.
        if (::gradientPaint.isInitialized) {
            return
        }
        gradientPaint = Paint().apply {
            shader = LinearGradient(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                Color.parseColor(StringCipherUtil.decrypt("")),
                Color.parseColor(StringCipherUtil.decrypt("")),
                Shader.TileMode.CLAMP
            )
            style = Paint.Style.FILL
            isAntiAlias = true
        }

    }

    fun resume() {
        // Only a paused set is resumed, so calling this before start() or after stop() has no
        // effect.
        if (animatorSet?.isPaused == true) {
            animatorSet?.resume()
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // A corner radius of half the height makes both ends semicircles.
        val area = height / 2f

        // 背景
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        canvas?.apply {
            drawRoundRect(rect, area, area, trackPaint)
        }
        // 渐变
        if (progress > 0) {
            initProgressPaint()
            // Example: progress 45 on a 200-pixel-wide view gives a fill 90 pixels wide.
            val rect = RectF(
                0f, 0f, progress.toFloat() / maxProgress * width, height.toFloat()
            )
            canvas?.apply {
                drawRoundRect(rect, area, area, gradientPaint)
            }
        }
    }

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        // The value is an Int because every animator was built with ofInt.
        progress = animation?.animatedValue as Int
        invalidate()
    }

    fun start() {
        // Each call builds a fresh set and replaces the stored reference.
        animatorSet = getLoadingAnimatorSet()
        animatorSet?.start()
    }

    fun pause() {
        // Only a running set is paused.
        if (animatorSet?.isRunning == true) {
            animatorSet?.pause()
        }
    }

    fun stop() {
        animatorSet?.cancel()
        animatorSet = null
    }
}
