/*
 * Draws a horizontal withdrawal progress bar as two thick, round-capped lines: a full-length
 * background track and a progress line on top. Both lines are as thick as the view is tall.
 * setProgress sets the fraction and triggers a redraw.
 */
package com.ju.lang.web.page.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import unnamed.StringCipherUtil

/**
 * 提现进度
 */
class TorreRixPacketTxProgressView : View {
    private var backgroundColor = Color.GRAY  // 背景色
    private var progressColor = Color.YELLOW  // 进度色
    /**
     * setProgress stores the value without checking it.
     */
    private var progress = 0f  // 进度值，范围为 0.0 到 1.0
    private var paint = Paint()
    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaint()
    }

    private fun initPaint() {
        backgroundColor = Color.parseColor(StringCipherUtil.encode(""))
        progressColor = Color.parseColor(StringCipherUtil.encode(""))
        paint.isAntiAlias = true
        paint.isDither = true
        paint.style = Paint.Style.STROKE
        // Round caps extend each line by half the stroke width, which is why both lines start and
        // end height/2 in from the edges.
        paint.strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        val width = width.toFloat()
        val height = height.toFloat()

        // 绘制背景条带
        paint.strokeWidth = height
        paint.color = backgroundColor
        canvas?.drawLine(height / 2, height / 2, width - height / 2, height / 2, paint)

        // 绘制进度条带
        paint.color = progressColor
        // The two cap radii are excluded from the length. For example, a 300x20 view at 0.5 gives
        // (300-20)*0.5 = 140, so the line runs from x=10 to 150 and its caps reach 0 to 160.
        val progressWidth = (width - height) * progress
        // At zero the line would have no length, but its round caps would still paint a dot; this
        // check skips that.
        if (progress > 0) {
            canvas?.drawLine(height / 2, height / 2, height / 2 + progressWidth, height / 2, paint)
        }
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }
}
