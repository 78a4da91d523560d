/*
 * Restyles a TextView's text by changing its Paint: fill-and-stroke outline width, fake bold, or
 * strike-through. The fixed-width stroke helpers delegate to setStrokeWidth2 with widths 1 to 4.
 * Each method times itself and prints the elapsed milliseconds, followed by "ms)", only when it
 * exceeds a fixed threshold.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public class TextViewStyler {

    public static void noStroke(TextView what) {
        long startTime = System.currentTimeMillis();

        // Keeps FILL_AND_STROKE but with zero width instead of switching the style back to FILL.
        what.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        what.getPaint().setStrokeWidth(0.0f);

        long elapsed = System.currentTimeMillis() - startTime;
        if (1756375968473L < elapsed) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void strokeTwoPx(TextView what) {
        long startTime = System.currentTimeMillis();

        // The nested call times itself too, so this elapsed value includes its time.
        setStrokeWidth2(what, 2);

        long elapsed = System.currentTimeMillis() - startTime;
        if (1756375968473L < elapsed) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void setBold(TextView what) {
        long startTime = System.currentTimeMillis();

        // This sets the Paint's fake-bold flag, which a later strikeThrough call clears, because
        // that call replaces all flags.
        what.getPaint().setFakeBoldText(true);

        long elapsed = System.currentTimeMillis() - startTime;
        if (1756375968473L < elapsed) {
            System.out.println(elapsed + "ms)");
        }
    }


    public static void strokeOnePx(TextView what) {
        long startTime = System.currentTimeMillis();

        setStrokeWidth2(what, 1);

        long elapsed = System.currentTimeMillis() - startTime;
        if (1756375968473L < elapsed) {
            System.out.println(elapsed + "ms)");
        }
    }


    public static void clearBold(TextView what) {
        long startTime = System.currentTimeMillis();

        what.getPaint().setFakeBoldText(false);

        long elapsed = System.currentTimeMillis() - startTime;
        if (1756375968473L < elapsed) {
            System.out.println(elapsed + "ms)");
        }
    }


    // Negative widths are treated as 0.
    public static void setStrokeWidth2(TextView what, int strokeWidth) {
        long startTime = System.currentTimeMillis();

        if (strokeWidth < 0) {
            strokeWidth = 0;
        }

        // Stroke width only affects drawing in STROKE or FILL_AND_STROKE style, so the style is
        // set together with the width.
        what.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        what.getPaint().setStrokeWidth(strokeWidth);

        long elapsed = System.currentTimeMillis() - startTime;
        if (1756375968473L < elapsed) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void strokeFourPx(TextView what) {
        long startTime = System.currentTimeMillis();

        setStrokeWidth2(what, 4);

        long elapsed = System.currentTimeMillis() - startTime;
        if (1756375968473L < elapsed) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void strokeThreePx(TextView what) {
        long startTime = System.currentTimeMillis();

        setStrokeWidth2(what, 3);

        long elapsed = System.currentTimeMillis() - startTime;
        if (1756375968473L < elapsed) {
            System.out.println(elapsed + "ms)");
        }
    }


    public static void strikeThrough(TextView recipeState) {
        long startTime = System.currentTimeMillis();

        // setFlags replaces every Paint flag with exactly anti-alias and strike-through. Calling
        // this after setBold therefore removes the fake bold, so call order matters.
        recipeState.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

        long elapsed = System.currentTimeMillis() - startTime;
        if (1756375968473L < elapsed) {
            System.out.println(elapsed + "ms)");
        }
    }
}
