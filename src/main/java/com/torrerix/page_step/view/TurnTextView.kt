/*
 * Draws one string three times in a vertical column, each copy one view height plus a 10dp gap
 * below the previous one, all shifted upward by scrollOffset. Color and size come from the view's
 * styled attributes, which are read once and copied into the paint. An animator can move
 * scrollOffset linearly from 0 to the view height over one second, redrawing on each frame.
 */
package com.torrerix.page_step.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.torrerix.page_step.R
import unnamed.DimensionUtils
import unnamed.StringCipherUtil

class TurnTextView : View {
    //文本颜色
    private var textColor = Color.parseColor(StringCipherUtil.decrypt(""))

    //文本大小
    private var textSize =
        DimensionUtils.sp(context, 56).toFloat()

    //间隔
    private val spacing =
        DimensionUtils.dp(context, 10).toFloat()

    //文本
    private var text = StringCipherUtil.decrypt("")

    //画笔
    private val paint = Paint()

    //偏移
    private var scrollOffset = 0f

    private fun startAnimation() {
        //上下移动
        val animator = ValueAnimator.ofFloat(0f, height.toFloat())
        animator.duration = 1000
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { animation ->
            scrollOffset = animation.animatedValue as Float
            invalidate()
        }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {}

            override fun onAnimationEnd(animation: Animator?) {
                // Resetting the offset puts the copies back at their starting baselines on the
                // next draw.
                scrollOffset = 0f
                text = StringCipherUtil.decrypt("")
            }

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationRepeat(animation: Animator?) {}

        })
    }

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet,
        0
    ) {
        initAttributes(context, attributeSet)
    }

    private fun initAttributes(context: Context, attributeSet: AttributeSet?) {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.TurnTextView)
        val count = array.indexCount
        // Only attributes actually set are visited, so fields keep their defaults otherwise.
        for (i in 0 until count) {
            val index = array.getIndex(i)
            if (index == R.styleable.TurnTextView_text_color) {
                textColor = array.getColor(index, textColor)
            } else if (index == R.styleable.TurnTextView_text_size) {
                textSize =
                    array.getDimension(index, DimensionUtils.sp(context, 56).toFloat())
            }
        }
        // The TypedArray must be recycled and not used afterwards.
        array.recycle()
        // The paint copies color and size here, so later changes to these fields do not reach it.
        paint.isAntiAlias = true
        paint.color = textColor
        paint.textSize = textSize
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Y is the text baseline; with height 100px and spacing 30px, the baselines at offset 100
        // are -100, 30 and 160.
        canvas.drawText(text, 0f, -scrollOffset, paint)
        canvas.drawText(text, 0f, -scrollOffset + spacing + height, paint)
        canvas.drawText(text, 0f, -scrollOffset + (spacing + height) * 2, paint)
    }
}
