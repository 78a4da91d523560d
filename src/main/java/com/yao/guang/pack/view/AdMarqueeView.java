package com.yao.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A border of running lights drawn around an ad. Style 2 runs in one colour pair, style 3 cycles
 * through several colour sets.
 */
public class AdMarqueeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int style;
    private int[] colors;
    private int[][] colorSets;
    private int phase;

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        this.colorSets = null;
        invalidate();
    }

    public void setMultiColors(int[]... colorSets) {
        this.colorSets = colorSets;
        this.colors = colorSets.length > 0 ? colorSets[0] : null;
        invalidate();
    }

    public int getStyle() {
        return style;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int[] current = colorSets != null && colorSets.length > 0 ? colorSets[phase % colorSets.length] : colors;
        if (current == null || current.length == 0) {
            return;
        }
        paint.setColor(current[phase % current.length]);
        float inset = paint.getStrokeWidth() / 2f;
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawRect(rect, paint);
        if (getVisibility() == VISIBLE) {
            phase++;
            postInvalidateDelayed(200);
        }
    }
}
