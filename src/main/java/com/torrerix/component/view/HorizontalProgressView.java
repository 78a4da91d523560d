package com.torrerix.component.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.torrerix.component.R;

/**
 * A horizontal progress bar: a rounded track in the background colour, filled from the left in
 * the foreground colour up to the progress, a fraction from 0 to 1.
 */
public class HorizontalProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;
    private int bgColor;
    private int fgColor;

    public HorizontalProgressView(Context context) {
        this(context, null);
    }

    public HorizontalProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bgColor = ContextCompat.getColor(context, R.color.component_progress_bg);
        fgColor = ContextCompat.getColor(context, R.color.component_progress_fg);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public void setBgColor(int color) {
        bgColor = color;
        invalidate();
    }

    public void setFgColor(int color) {
        fgColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(bgColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (progress > 0f) {
            rect.set(0, 0, getWidth() * progress, getHeight());
            paint.setColor(fgColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
