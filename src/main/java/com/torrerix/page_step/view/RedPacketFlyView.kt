/*
 * Draws copies of one red-packet bitmap that first spread out from a point and then fly, one after
 * another, along a curve to a target point. startDispersion must run first: it fills the particle
 * list, moves the view to the static state and animates each particle from the centre toward a
 * random spot. startFlying only proceeds from the static state and starts one staggered animator
 * per particle. Both animations change the shared Particle objects and call invalidate, and onDraw
 * paints each visible particle from its current position, scale, rotation and alpha. Detaching
 * cancels the animators and recycles the bitmap, and reattaching decodes it again.
 */
package com.torrerix.page_step.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.torrerix.page_step.R
import kotlin.random.Random

class RedPacketFlyView : View {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Moves from idle to static in startDispersion, to flying in startFlying, and back to idle
     * when the last particle lands; startFlying returns early unless it sees the static state.
     */
    private var state = STATE_IDLE

    /**
     * Mutable drawing state for one copy, written by the animators and read by onDraw;
     * startPosition and dispersePosition are the two ends of the spreading move.
     */
    data class Particle(
        var position: PointF = PointF(0f, 0f),
        var startPosition: PointF = PointF(0f, 0f),
        var dispersePosition: PointF? = null,
        var scale: Float = 1f,
        var alpha: Int = 255,
        var rotation: Float = 0f,
        var isFlying: Boolean = false,
        var flyProgress: Float = 0f,
    )

    private val particles = mutableListOf<Particle>()
    private var bitmap: Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.redpacket)
    private val paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    /**
     * Set for a whole dispersion-then-flight cycle so a second startDispersion call returns early;
     * it is cleared only when the last flight animator ends.
     */
    private var running = false
    private var disperseAnimator: ValueAnimator? = null
    private val target = PointF(0f, 0f)
    private val particleCount = 20
    private val disperseDuration = 800L
    private val flyDuration = 1000L
    private val animators = mutableListOf<ValueAnimator>()

    /**
     * 开始散开动画
     */
    fun startDispersion(centerX: Float, centerY: Float, dispersionRadius: Float, onFinished: () -> Unit) {
        if (running) return
        running = true
        state = STATE_STATIC

        particles.clear()
        for (i in 0 until particleCount) {
            val particle = Particle()
            particle.position = PointF(centerX, centerY)
            particle.startPosition = PointF(centerX, centerY)
            // Scale 0 keeps each copy invisible at the centre until the first animation update.
            particle.scale = 0f
            // 散开范围固定为中心点周围 ±100
            particle.dispersePosition = PointF(
                Random.nextFloat() * 100f * 2 + centerX - 100f,
                Random.nextFloat() * 100f * 2 + centerY - 100f
            )
            particles.add(particle)
        }

        // Cancelling the earlier spread animator stops two animators from writing the same
        // particles.
        disperseAnimator?.cancel()
        disperseAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = disperseDuration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation ->
                val progress = animation.animatedValue as Float
                applyDispersion(progress)
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Android also calls onAnimationEnd after a cancel, so onFinished runs in that
                    // case too.
                    onFinished()
                }
            })
            start()
        }
    }

    /**
     * 应用散开效果
     * 使用散开位置
     */
    private fun applyDispersion(progress: Float) {
        // Linear interpolation by progress: start (100,100) and disperse (180,60) at progress 0.5
        // give (140,80), scale 0.6, rotation 180 degrees and alpha 127.
        particles.forEach {
            it.dispersePosition?.let { disperse ->
                it.position.x =
                    it.startPosition.x + (disperse.x - it.startPosition.x) * progress
                it.position.y =
                    it.startPosition.y + (disperse.y - it.startPosition.y) * progress
                it.scale = progress * 1.2f
                it.rotation = progress * 360f
                it.alpha = (255 * progress).toInt()
            }
        }
    }

    /**
     * 开始飞向目标位置
     */
    fun startFlying(onFinished: () -> Unit) {
        if (state != STATE_STATIC) return
        state = STATE_FLYING

        // Cancelling and clearing earlier flight animators leaves one animator per particle.
        animators.forEach { it.cancel() }
        animators.clear()

        particles.forEachIndexed { index, particle ->
            particle.isFlying = true

            val flyAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = flyDuration
                // Launches are staggered 80 ms apart, so with 20 particles the last one starts at
                // 1520 ms and the flight ends after about 2520 ms.
                startDelay = index * 80L
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    particle.flyProgress = it.animatedValue as Float
                    updateFlight(particle)
                    invalidate()
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        particle.isFlying = false
                        particle.alpha = 0
                        // The highest index has the longest delay and the same duration, so its
                        // end marks the end of the whole flight; only then is the view reset to
                        // idle and onFinished called.
                        if (index == particles.size - 1) {
                            state = STATE_IDLE
                            running = false
                            onFinished()
                        }
                    }
                })
            }
            animators.add(flyAnimator)
            flyAnimator.start()
        }
    }

    /**
     * 更新飞行轨迹
     * 使用抛物线插值
     */
    private fun updateFlight(particle: Particle) {
        val t = particle.flyProgress

        // The quadratic curve runs from the current position to the target, with its control point
        // 30% of the way across and 300 px above the current position.
        val path = Path()
        path.moveTo(particle.position.x, particle.position.y)
        path.quadTo(
            particle.position.x + (target.x - particle.position.x) * 0.3f,
            particle.position.y - 300f,
            target.x,
            target.y
        )

        val pathMeasure = PathMeasure(path, false)
        val pos = FloatArray(2)
        // getPosTan gives the point at fraction t of the curve length; the curve is rebuilt each
        // frame from the position written on the previous frame.
        pathMeasure.getPosTan(pathMeasure.length * t, pos, null)
        particle.position.x = pos[0]
        particle.position.y = pos[1]

        // From t=0 to t=1, scale falls from 1.2 to 0.7 and alpha falls from 255 to 51; rotation
        // adds 10 degrees per frame, so spin speed follows the frame rate.
        particle.scale = 1.2f - t * 0.5f
        particle.alpha = (255 * (1 - t * 0.8f)).toInt()
        particle.rotation += 10f
    }

    fun setTarget(x: Float, y: Float) {
        target.set(x, y)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // release may have recycled the bitmap, and drawing a recycled bitmap throws, so nothing
        // is drawn until onAttachedToWindow decodes it again.
        if (bitmap.isRecycled) return
        val cx = bitmap.width / 2f
        val cy = bitmap.height / 2f
        particles.forEach {
            // Skips hidden copies, including each particle that has landed, since landing sets its
            // alpha to 0.
            if (it.alpha <= 0) return@forEach
            canvas.save()
            // Translating, scaling, rotating and then drawing at minus half the bitmap size makes
            // each copy scale and spin about its own centre.
            canvas.translate(it.position.x, it.position.y)
            canvas.scale(it.scale, it.scale)
            canvas.rotate(it.rotation)
            paint.alpha = it.alpha
            canvas.drawBitmap(bitmap, -cx, -cy, paint)
            canvas.restore()
        }
    }

    /**
     * 释放资源
     */
    fun release() {
        disperseAnimator?.cancel()
        animators.forEach { it.cancel() }
        if (!bitmap.isRecycled) bitmap.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (bitmap.isRecycled) bitmap = BitmapFactory.decodeResource(resources, R.mipmap.redpacket)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    companion object {
        private const val STATE_IDLE = 0
        private const val STATE_STATIC = 1
        private const val STATE_FLYING = 2
    }
}
