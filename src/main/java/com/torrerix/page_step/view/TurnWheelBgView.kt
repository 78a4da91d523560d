/*
 * Draws a highlight bitmap over one of eight square cells set around a 3-by-3 grid whose centre is
 * left empty. It also animates that highlight stepping round the ring until it lands on a chosen
 * cell. Each constructor decodes the bitmap and builds cellRects, and onDraw paints the bitmap
 * into the rect for currentIndex. startTurn moves currentIndex from a ValueAnimator and calls
 * invalidate on every frame, so setStopIndex has to be called before startTurn for the chosen stop
 * to take effect.
 */
package com.torrerix.page_step.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.torrerix.page_step.R
import unnamed.DimensionUtils

class TurnWheelBgView : View {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Cell size and spacing come from DimensionUtils.dp2px with the view's context, and the
     * constructors read these values when they build cellRects.
     */
    private var channelWidth: Int = DimensionUtils.dp2px(context, 80)
    private var channelHeight: Int = DimensionUtils.dp2px(context, 80)
    private var offsetX = DimensionUtils.dp2px(context, 6)
    private val offsetY = DimensionUtils.dp2px(context, 6)
    private var gapX = DimensionUtils.dp2px(context, 6)
    private var gapY = DimensionUtils.dp2px(context, 6)
    /**
     * Maps each ring index to its cell. Column c starts at x = offsetX*(c+1) + channelWidth*c, and
     * rows follow the same rule for y; with offsetX 6 and channelWidth 80, cell 1 spans x 92 to
     * 172.
     */
    private var cellRects : MutableMap<Int, Rect>
    private val wheelBitmap: Bitmap
    private var currentIndex = 0
    /**
     * Only values from 0 to 7 match a key in cellRects and can stop the turn.
     */
    private var stopIndex = 7 //当前停留的index，首个为7，顺时针数值增大
    private var loopCount = 8

    constructor(ctx: Context) : super(ctx) {
        wheelBitmap = BitmapFactory.decodeResource(resources, R.mipmap.wheel_select_bg)
        // Index 7 is the left middle cell and 3 is the right middle one, so indices 0 to 7 run
        // clockwise from the top-left corner, and the centre cell has no key.
        cellRects = mutableMapOf(
            0 to Rect(offsetX, offsetY, offsetX + channelWidth, offsetY + channelHeight),
            1 to Rect(offsetX * 2 + channelWidth, offsetY, offsetX * 2 + channelWidth * 2, offsetY + channelHeight),
            2 to Rect(offsetX * 3 + channelWidth * 2, offsetY, offsetX * 3 + channelWidth * 3, offsetY + channelHeight),

            7 to Rect(offsetX, offsetY * 2 + channelHeight, offsetX + channelWidth, offsetY * 2 + channelHeight * 2),
            3 to Rect(offsetX * 3 + channelWidth * 2, offsetY * 2 + channelHeight, offsetX * 3 + channelWidth * 3, offsetY * 2 + channelHeight * 2),

            6 to Rect(offsetX, offsetY * 3 + channelHeight * 2, offsetX + channelWidth, offsetY * 3 + channelHeight * 3),
            5 to Rect(offsetX * 2 + channelWidth, offsetY * 3 + channelHeight * 2, offsetX * 2 + channelWidth * 2, offsetY * 3 + channelHeight * 3),
            4 to Rect(offsetX * 3 + channelWidth * 2, offsetY * 3 + channelHeight * 2, offsetX * 3 + channelWidth * 3, offsetY * 3 + channelHeight * 3),
        )
    }

    /**
     * Used when the view is inflated from XML; it decodes the same bitmap and builds the same cell
     * layout as the one-argument constructor.
     */
    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        wheelBitmap = BitmapFactory.decodeResource(resources, R.mipmap.wheel_select_bg)
        cellRects = mutableMapOf(
            0 to Rect(offsetX, offsetY, offsetX + channelWidth, offsetY + channelHeight),
            1 to Rect(offsetX * 2 + channelWidth, offsetY, offsetX * 2 + channelWidth * 2, offsetY + channelHeight),
            2 to Rect(offsetX * 3 + channelWidth * 2, offsetY, offsetX * 3 + channelWidth * 3, offsetY + channelHeight),

            7 to Rect(offsetX, offsetY * 2 + channelHeight, offsetX + channelWidth, offsetY * 2 + channelHeight * 2),
            3 to Rect(offsetX * 3 + channelWidth * 2, offsetY * 2 + channelHeight, offsetX * 3 + channelWidth * 3, offsetY * 2 + channelHeight * 2),

            6 to Rect(offsetX, offsetY * 3 + channelHeight * 2, offsetX + channelWidth, offsetY * 3 + channelHeight * 3),
            5 to Rect(offsetX * 2 + channelWidth, offsetY * 3 + channelHeight * 2, offsetX * 2 + channelWidth * 2, offsetY * 3 + channelHeight * 3),
            4 to Rect(offsetX * 3 + channelWidth * 2, offsetY * 3 + channelHeight * 2, offsetX * 3 + channelWidth * 3, offsetY * 3 + channelHeight * 3),
        )
    }

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr) {
        wheelBitmap = BitmapFactory.decodeResource(resources, R.mipmap.wheel_select_bg)
        cellRects = mutableMapOf(
            0 to Rect(offsetX, offsetY, offsetX + channelWidth, offsetY + channelHeight),
            1 to Rect(offsetX * 2 + channelWidth, offsetY, offsetX * 2 + channelWidth * 2, offsetY + channelHeight),
            2 to Rect(offsetX * 3 + channelWidth * 2, offsetY, offsetX * 3 + channelWidth * 3, offsetY + channelHeight),

            7 to Rect(offsetX, offsetY * 2 + channelHeight, offsetX + channelWidth, offsetY * 2 + channelHeight * 2),
            3 to Rect(offsetX * 3 + channelWidth * 2, offsetY * 2 + channelHeight, offsetX * 3 + channelWidth * 3, offsetY * 2 + channelHeight * 2),

            6 to Rect(offsetX, offsetY * 3 + channelHeight * 2, offsetX + channelWidth, offsetY * 3 + channelHeight * 3),
            5 to Rect(offsetX * 2 + channelWidth, offsetY * 3 + channelHeight * 2, offsetX * 2 + channelWidth * 2, offsetY * 3 + channelHeight * 3),
            4 to Rect(offsetX * 3 + channelWidth * 2, offsetY * 3 + channelHeight * 2, offsetX * 3 + channelWidth * 3, offsetY * 3 + channelHeight * 3),
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // An index with no key in cellRects, such as 8 or -1, draws nothing.
        cellRects[currentIndex]?.let { rect ->
            val srcRect = Rect(0, 0, wheelBitmap.width, wheelBitmap.height)
            canvas.drawBitmap(wheelBitmap, srcRect, rect, paint)
        }
    }

    /**
     * Stores the width and asks for a redraw, while onDraw takes positions from cellRects as the
     * constructor built them.
     */
    fun setChannelWidth(mWidth: Int) {
        channelWidth = mWidth
        invalidate()
    }

    fun setStopIndex(index: Int) {
        stopIndex = index
    }

    /**
     * Does not call invalidate, so the highlight moves on the next draw.
     */
    fun setCurrentIndex(index: Int) {
        this.currentIndex = index
    }

    fun startTurn(turnStartCallBack: () -> Unit, turnEndCallBack: () -> Unit) {
        // With loopCount 8 this gives 63, so the animator counts from 0 to 64 over 5000 ms, easing
        // in and out.
        val totalSteps = 7 * (loopCount + 1)
        val animator = ValueAnimator.ofInt(0, totalSteps + 1)
        animator.duration = 5000
        animator.repeatMode = ValueAnimator.RESTART
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            // value % 8 walks the ring clockwise and wraps from 7 back to 0.
            currentIndex = value % 8
            // A stop is allowed only from value 49, which is 6*8+1, after six full laps. For
            // example, stopIndex 7 cancels at 55, since 55 % 8 is 7. The listener sees only the
            // values sampled on each frame.
            if (value >= (6 * loopCount +1) && currentIndex == stopIndex) {
                // Cancelling still calls onAnimationEnd after onAnimationCancel, so
                // turnEndCallBack runs whether the turn stops here or reaches 64. Reaching 64
                // leaves currentIndex at 0.
                animator.cancel()
            }
            invalidate()
        }
        animator.addListener(object : Animator.AnimatorListener {
            // Fires once, when the animator starts, before the first step is drawn.
            override fun onAnimationStart(animation: Animator?) {
                turnStartCallBack.invoke()
            }

            override fun onAnimationEnd(animation: Animator?) {
                turnEndCallBack.invoke()
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

        })
        animator.start()
    }

}
