/*
 * Lays out and paints an optional text label together with an optional drawable onto a Canvas. The
 * nested Builder collects settings, and build() passes it to the private constructor. The
 * constructor copies the values, prepares a Paint from the typeface and text size, sets the
 * drawable's bounds and computes contentWidth and contentHeight once. draw() then places the text
 * and drawable inside that box, either side by side or stacked depending on drawableMode, and
 * drawableAtEnd chooses which of the two comes first. Most other settings are only stored and
 * handed back through getters.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public class LabelDrawable {

    /**
     * Null whenever the builder's text was null or empty, so every check in draw() treats empty
     * text as absent.
     */
    public final String text;
    public Paint paint;
    public @Nullable Drawable drawable;
    /**
     * Size of the combined text-and-drawable box, set only in the constructor. draw() centres
     * items within it, so changing paint or drawable afterwards leaves these values stale. Both
     * stay 0 when there is neither text nor drawable.
     */
    public float contentWidth;
    public float contentHeight;
    public int orientation;
    public TimeInterpolator interpolator;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    public Typeface typeface;
    public int textSize;
    public boolean singleLine;
    public int textColor;
    public int iconTint;
    public int drawableGravity;
    public int iconSpacing;

    /**
     * Compared only against Builder.MODE_HORIZONTAL, so any other value, including MODE_VERTICAL,
     * gives the stacked layout.
     */
    public int drawableMode;
    /**
     * Copied from the builder's animated flag. When true the drawable is drawn after the text (to
     * its right, or below it), otherwise before it.
     */
    public boolean drawableAtEnd;

    /**
     * Draws with the canvas origin as the top-left of the content box, using coordinates from 0 to
     * contentWidth and contentHeight. The padding fields are not applied here.
     */
    public void draw(Canvas canvas) {
        if (text != null && drawable != null) {
            if (drawableMode == Builder.MODE_HORIZONTAL) {
                if (drawableAtEnd) {
                    // Centres the font's ascent-to-descent band vertically. With contentHeight 60,
                    // ascent -30 and descent 10, the baseline is (60 - 10 - 30) / 2 + 30 = 40, so
                    // the glyphs span 10 to 50.
                    float baseline = (contentHeight - paint.descent() + paint.ascent()) / 2f - paint.ascent();
                    canvas.drawText(text, 0, baseline, paint);
                    // save/restore wraps the translate, so the drawable, whose bounds start at
                    // 0,0, lands at the right edge without shifting any later drawing.
                    canvas.save();
                    canvas.translate(contentWidth - drawable.getIntrinsicWidth(), (contentHeight - drawable.getIntrinsicHeight()) / 2f);
                    drawable.draw(canvas);
                    canvas.restore();
                } else {
                    canvas.save();
                    // Moves the drawable to x 0 and centres it vertically; a 24-pixel-high
                    // drawable in a 40-pixel box is moved down 8.
                    canvas.translate(0, (contentHeight - drawable.getIntrinsicHeight()) / 2f);
                    drawable.draw(canvas);
                    canvas.restore();
                    float baseline = (contentHeight - paint.descent() + paint.ascent()) / 2f - paint.ascent();
                    // Text starts past the drawable width plus iconSpacing, matching the width sum
                    // computed in the constructor.
                    canvas.drawText(text, drawable.getIntrinsicWidth() + iconSpacing, baseline, paint);
                }

            } else {
                // Text width, used to centre the text horizontally in the stacked layout.
                float w = paint.measureText(text);
                if (drawableAtEnd) {
                    // Text on top: a baseline at -ascent puts the top of the glyph band at y 0.
                    // The drawable then sits flush with the bottom edge.
                    canvas.drawText(text, (contentWidth - w) / 2f, 0 - paint.ascent(), paint);
                    canvas.save();
                    canvas.translate((contentWidth - drawable.getIntrinsicWidth()) / 2f, contentHeight - drawable.getIntrinsicHeight());
                    drawable.draw(canvas);
                    canvas.restore();
                } else {
                    canvas.save();
                    canvas.translate((contentWidth - drawable.getIntrinsicWidth()) / 2f, 0);
                    drawable.draw(canvas);
                    canvas.restore();
                    // Drawable on top and text below, with its descent touching the bottom edge,
                    // so the iconSpacing gap from the constructor falls between them.
                    canvas.drawText(text, (contentWidth - w) / 2f, contentHeight - paint.descent(), paint);
                }
            }
        } else {
            if (drawable != null) {
                // Drawable alone: its bounds already match the content box, so no translation is
                // needed.
                drawable.draw(canvas);
            } else {
                if (text != null) {
                    // Text alone: a baseline at -ascent keeps the whole glyph band inside the box.
                    canvas.drawText(text, 0, 0 - paint.ascent(), paint);
                }
            }
        }
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getIconTint() {
        return iconTint;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public int getTextSize() {
        return textSize;
    }

    public boolean getSingleLine() {
        return singleLine;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public String getText() {
        return text;
    }

    public int getIconSpacing() {
        return iconSpacing;
    }

    public int getDrawableMode() {
        return drawableMode;
    }

    public int getDrawableGravity() {
        return drawableGravity;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    private LabelDrawable(Builder builder) {
        // Normalises empty text to null, so the layout branches below and in draw() see only two
        // cases.
        text = (builder.text != null && builder.text.length() > 0) ? builder.text : null;
        paddingLeft = builder.paddingLeft;
        textSize = builder.textSize;
        typeface = builder.typeface;
        paddingTop = builder.paddingTop;
        drawable = builder.drawable;
        paddingRight = builder.paddingRight;
        singleLine = builder.singleLine;
        iconTint = builder.iconTint;
        drawableGravity = builder.drawableGravity;
        iconSpacing = builder.iconSpacing;
        textColor = builder.textColor;
        paddingBottom = builder.paddingBottom;
        drawableMode = builder.drawableMode;
        drawableAtEnd = builder.animated;
        interpolator = builder.interpolator;
        orientation = builder.orientation;

        paint = new Paint();

        paint.setAntiAlias(true);
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
        // Font metrics for the configured size give the text height as descent minus ascent.
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        if (drawable != null && text != null) {
            // Bounds are set at intrinsic size, anchored at 0,0. draw() positions the drawable by
            // translating the canvas rather than by moving the bounds.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            if (drawableMode == Builder.MODE_HORIZONTAL) {
                // Side by side: for a 24-wide drawable, iconSpacing 8 and text measuring 100, the
                // width is 24 + 8 + 100 = 132. The height is the taller of the text and the
                // drawable.
                contentWidth = drawable.getIntrinsicWidth() + iconSpacing + paint.measureText(text);
                contentHeight = Math.max(fontMetrics.descent - fontMetrics.ascent, drawable.getIntrinsicHeight());
            } else {
                // Stacked: the width is the wider of the two, and the height adds text height, the
                // iconSpacing gap and drawable height.
                contentWidth = Math.max(drawable.getIntrinsicWidth(), paint.measureText(text));
                contentHeight = fontMetrics.descent - fontMetrics.ascent + iconSpacing + drawable.getIntrinsicHeight();
            }
        } else if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            contentWidth = drawable.getIntrinsicWidth();
            contentHeight = drawable.getIntrinsicHeight();
        } else if (text != null) {
            contentWidth = paint.measureText(text);
            contentHeight = fontMetrics.descent - fontMetrics.ascent;
        }
    }

    /**
     * Mutable settings holder whose setters return this for chaining. Each build() call produces a
     * new LabelDrawable with its own Paint, while the drawable instance is shared between them.
     */
    public static class Builder {
        public static final int MODE_HORIZONTAL = 2;
        public static final int MODE_VERTICAL = 1;
        /**
         * Defaults are vertical layout, drawable first, transparent textColor 0x00000000,
         * iconSpacing 0 and orientation 2.
         */
        public int drawableMode = MODE_VERTICAL;
        public Drawable drawable;
        public boolean animated = false;
        public TimeInterpolator interpolator = Interpolators.DEFAULT_INTERPOLATOR;

        public int orientation = 2;
        public int paddingLeft;
        public int paddingTop;
        public int paddingRight;
        public int paddingBottom;
        public Typeface typeface;
        public int textSize;
        public boolean singleLine = false;
        public int textColor = 0x00000000;
        public int iconTint;
        public int drawableGravity;
        public int iconSpacing = 0;
        public String text;

        public Builder setDrawableGravity(int drawableGravity) {
            this.drawableGravity = drawableGravity;
            return this;
        }

        public Builder setInterpolator(TimeInterpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public Builder setIconTint(int iconTint) {
            this.iconTint = iconTint;
            return this;
        }

        public Builder setPaddingLeft(int paddingLeft) {
            this.paddingLeft = paddingLeft;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public Builder setPaddingTop(int paddingTop) {
            this.paddingTop = paddingTop;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setPaddingBottom(int paddingBottom) {
            this.paddingBottom = paddingBottom;
            return this;
        }

        public Builder setSingleLine(boolean singleLine) {
            this.singleLine = singleLine;
            return this;
        }

        public LabelDrawable build() {
            return new LabelDrawable(this);
        }

        public Builder setDrawableMode(int drawableMode) {
            this.drawableMode = drawableMode;
            return this;
        }

        public Builder setIconSpacing(int padding) {
            this.iconSpacing = padding;
            return this;
        }

        public Builder setDrawable(@Nullable Drawable drawable) {
            // mutate() gives this drawable its own state, so changes made to it do not reach other
            // drawables sharing the same resource state. Passing null clears the drawable.
            this.drawable = drawable == null ? null : drawable.mutate();
            return this;
        }

        public Builder setPaddingRight(int paddingRight) {
            this.paddingRight = paddingRight;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setAnimated(boolean animated) {
            this.animated = animated;
            return this;
        }
    }
}
