/*
 * Draws a pill-shaped lottery progress bar with a filled rounded background and a 2px outline. On
 * top of that sits a rounded bar whose width is currentValue/maxValue of the view width, shaded by
 * a linear gradient. setProgress stores both values and invalidates the view. onDraw then rebuilds
 * the gradient on every draw from the current size and ratio. The corner radius is half the canvas
 * height, which gives every shape semicircular ends.
 */
package com.ju.lang.web.page.view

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
import unnamed.StringCipherUtil

/**
 * 抽奖进度
 */
class TorreRixPacketLuckDrawProgress : View {
    /**
     * Values are stored raw, and the ratio is computed at draw time with no clamping.
     */
    private var currentValue = 0
    private var maxValue = 0
    private val strokePaint = Paint()
    private val fillPaint = Paint()
    /**
     * Gets its shader only in updateGradient, which onDraw calls just before drawing the bar.
     */
    private val progressPaint = Paint()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both shorter constructors delegate here, so the paints are set up once on every creation
     * path.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initPaints()
    }

    private fun initPaints() {
        // 边框画笔
        strokePaint.apply {
            color = Color.parseColor(StringCipherUtil.encode(""))
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = 2f
        }

        // 填充画笔
        fillPaint.apply {
            color = Color.parseColor(StringCipherUtil.encode(""))
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    private fun updateGradient() {
        // For example, 30 of 120 gives 0.25.
        val progress: Float = this.currentValue.toFloat() / maxValue

        val gradient = LinearGradient(
            0f,                                     // 渐变起始点x
            0f,                                     // 渐变起始点y
            width.toFloat() * progress,                   // 渐变结束点x（根据进度调整）
            height.toFloat(),                              // 渐变结束点y
            Color.parseColor(StringCipherUtil.encode("")), // 起始颜色
            Color.parseColor(StringCipherUtil.encode("")), // 结束颜色
            Shader.TileMode.CLAMP
        )
        progressPaint.apply {
            shader = gradient

            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    /**
     * The warning is suppressed because the gradient and both rects are allocated on each draw.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) return

        val radius = canvas.height / 2f // 圆角半径为高度的一半
        val rectF = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())

        // 绘制背景
        canvas.drawRoundRect(rectF, radius, radius, fillPaint)

        // 绘制边框
        canvas.drawRoundRect(rectF, radius, radius, strokePaint)

        // At zero, only the empty track is drawn and no gradient is built.
        if (this.currentValue == 0) return
        // 绘制进度
        updateGradient()
        val progress = this.currentValue.toFloat() / maxValue
        // For example, a 400x40 canvas at 0.25 gives a 0..100 by 0..40 rect drawn with radius 20.
        val progressRect = RectF(0f, 0f, canvas.width * progress, canvas.height.toFloat())
        canvas.drawRoundRect(progressRect, radius, radius, progressPaint)
    }

    /**
     * Both values are taken without range checks, and the invalidate schedules onDraw to use them.
     */
    fun setProgress(cur: Int, max: Int) {
        this.currentValue = cur
        this.maxValue = max
        invalidate()
    }
}
