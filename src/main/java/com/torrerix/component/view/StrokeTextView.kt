/*
 * Draws the text centred in the view as a Path: the outline is stroked first and then filled, so
 * the fill sits on top of the stroke. Stroke colour and width come from XML attributes or from the
 * setters, which invalidate the view. On every draw, onDraw copies colour, size and typeface from
 * the TextView into textPaint and draws in place of the default text drawing.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.torrerix.component.R

/**
 * StrokeTextView 是一个支持文本描边效果的自定义 AppCompatTextView。
 *
 * 使用方式：
 * ```xml
 * <com.torrerix.component.view.StrokeTextView
 *     android:layout_width="wrap_content"
 *     android:layout_height="wrap_content"
 *     android:text="Hello"
 *     android:textColor="#FF0000"
 *     android:textSize="24sp"
 *     app:strokeColor="#FFFFFF"
 *     app:strokeWidth="5dp" />
 * ```
 *
 * @constructor 创建一个 StrokeTextView。
 * @param context 上下文。
 * @param attrs 可选的属性集。
 * @param defStyle 默认样式。
 */
class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    /**
     * 描边颜色。
     */
    var strokeColor = Color.BLACK
        set(value) {
            field = value
            // Redrawing is enough, because onDraw calls applyPaintConfig and picks up the new
            // value.
            invalidate()
        }

    /**
     * 描边宽度（单位像素）。
     */
    var strokeWidth = 3f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 用于绘制描边的路径对象。
     */
    private val strokePath = Path()

    /**
     * 用于描边绘制的画笔 (STROKE 模式)。
     */
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    /**
     * 用于绘制文字（填充）的画笔 (FILL 模式)。
     */
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    init {
        // 从 XML 属性中读取自定义参数
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView)
        strokeColor = typedArray.getColor(R.styleable.StrokeTextView_strokeColor, strokeColor)
        // getDimension converts an XML value such as 5dp into pixels for the screen density; the
        // default of 3f is already in pixels.
        strokeWidth = typedArray.getDimension(R.styleable.StrokeTextView_strokeWidth, strokeWidth)
        typedArray.recycle()

        applyPaintConfig()
    }

    /**
     * 将当前画笔属性应用到 strokePaint 和 textPaint。
     * 包括：描边颜色/宽度、字体颜色、字体大小及字体样式。
     */
    private fun applyPaintConfig() {
        strokePaint.color = strokeColor
        strokePaint.strokeWidth = strokeWidth

        // These values are read from the TextView each time, so setTextColor or setTextSize calls
        // appear on the next draw without extra hooks.
        textPaint.color = currentTextColor
        textPaint.textSize = textSize
        textPaint.typeface = typeface
    }

    override fun onDraw(canvas: Canvas) {
        // 获取当前文本
        val text = text.toString()
        // An empty string returns before any stroke or fill is drawn.
        if (text.isEmpty()) {
            return
        }

        // 确保画笔配置为最新
        applyPaintConfig()

        // 基线修正，让文字在垂直方向上居中
        val fontMetrics = textPaint.fontMetrics
        // Example: height 100, ascent -28, descent 8 gives 50 - (-20)/2 = 60. height / 2 uses
        // integer division, so a height of 101 also starts from 50.
        val baseLineY = height / 2 - (fontMetrics.descent + fontMetrics.ascent) / 2f
        val textWidth = textPaint.measureText(text)
        // 水平居中
        val baseLineX = (width - textWidth) / 2f

        // 将文字转成 Path，可以先画再填，以实现描边+填充效果
        strokePath.reset()
        // The whole string is turned into one run of glyph outlines starting at (baseLineX,
        // baseLineY).
        textPaint.getTextPath(text, 0, text.length, baseLineX, baseLineY, strokePath)

        // 先绘制 Stroke
        canvas.drawPath(strokePath, strokePaint)

        // 再绘制 Fill
        canvas.drawPath(strokePath, textPaint)
    }
}
