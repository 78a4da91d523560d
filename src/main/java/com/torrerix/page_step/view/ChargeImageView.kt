/*
 * Shows its image partly filled from the bottom: setProgress stores a clamped fraction and asks
 * for a redraw, and onDraw clips to that share before drawing normally.
 */
package com.torrerix.page_step.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ChargeImageView constructor(
    context: Context, attributeSet: AttributeSet? = null
) : AppCompatImageView(context, attributeSet) {
    private val paint = Paint()
    private var progress: Float = 0f
    
    override fun onDraw(canvas: Canvas) {
        val rect = canvas.save()
        
        // Only the bottom part matching the progress is drawn
        canvas.clipRect(0f, height * (1 - progress), width.toFloat(), height.toFloat())
        super.onDraw(canvas)
        canvas.restoreToCount(rect)
    }
    
    fun setProgress(progress: Float) {
        // Clamping keeps the clip top between 0 and height; for example, progress 0.25 on a
        // 200-pixel view clips from y 150 to 200, and 1.7 becomes 1, so the whole image shows.
        this.progress = progress.coerceIn(0f, 1f)
        invalidate()
    }
}
