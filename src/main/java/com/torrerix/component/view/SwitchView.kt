package com.torrerix.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.torrerix.component.R

/**
 * An on/off switch drawn as a rounded track with a round thumb: the track takes its colour when on
 * and the thumb sits at the end. Its owner decides when it turns (setCheck).
 */
class SwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var checked = false
    private var trackColor = ContextCompat.getColor(context, R.color.component_plan_today)
    private val offColor = ContextCompat.getColor(context, R.color.component_switch_track_off)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val track = RectF()

    fun setCheck(checked: Boolean) {
        this.checked = checked
        invalidate()
    }

    fun isCheck(): Boolean = checked

    fun setTrackColor(color: Int) {
        trackColor = color
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        setMeasuredDimension(
            resolveSize((48 * density).toInt(), widthMeasureSpec),
            resolveSize((28 * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        track.set(0f, 0f, width.toFloat(), h)
        paint.color = if (checked) trackColor else offColor
        canvas.drawRoundRect(track, h / 2, h / 2, paint)
        paint.color = ContextCompat.getColor(context, R.color.component_switch_thumb)
        val cx = if (checked) width - h / 2 else h / 2
        canvas.drawCircle(cx, h / 2, h / 2 - h / 10, paint)
    }
}
