/*
 * Lets a zero-width span set a line's height. getSize rewrites the font metrics it is passed so
 * the line reaches fixedHeight plus line spacing above the baseline and nothing below. draw paints
 * nothing, so the span changes layout only.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Zero-width ReplacementSpan that raises the line's ascent and top by the
 * given height plus the paint's line spacing, and zeroes descent and bottom.
 */
public class FixedHeightSpan extends ReplacementSpan {

    private final int fixedHeight;

    /**
     * Creates a span that enforces the given pixel height.
     *
     * @param fixedHeight Extra height in pixels added above the text line
     */
    public FixedHeightSpan(int fixedHeight) {
        this.fixedHeight = fixedHeight;
    }

    /**
     * Reports an invisible size, but adjusts line height via font metrics.
     * <p>
     * Skips adjustment when {@link FlagHolder#isFlagSet()} returns true.
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fontMetricsInt) {
        // A null fontMetricsInt means the caller wants only the width, so nothing is rewritten in
        // that case.
        if (fontMetricsInt != null && !FlagHolder.isFlagSet()) {
            // getFontMetricsInt fills the metrics from the paint and returns its recommended line
            // spacing. With fixedHeight 40 and spacing 10, ascent and top become -50.
            fontMetricsInt.ascent = -fixedHeight - paint.getFontMetricsInt(fontMetricsInt);
            fontMetricsInt.top = fontMetricsInt.ascent;
            // Zeroing bottom and descent removes all space below the baseline.
            fontMetricsInt.bottom = 0;
            fontMetricsInt.descent = 0;
        }
        return 0; // Tells the system this span contributes no visible width
    }

    /**
     * No drawing occurs; span affects layout only.
     */
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {
        // No-op
    }
}
