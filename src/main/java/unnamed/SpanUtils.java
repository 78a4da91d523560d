/*
 * Sets a span on a Spannable after removing every span of the same class whose start, end and
 * flags exactly match the new ones.
 */
package unnamed;

import android.text.Spannable;

public final class SpanUtils {
  private SpanUtils() {
  }

  public static void replaceSpan(Spannable spannable, Object span, int start, int end, int flag) {
    for (Object oldSpan : spannable.getSpans(start, end, span.getClass())) {
      if (spannable.getSpanStart(oldSpan) == start &&
        spannable.getSpanEnd(oldSpan) == end &&
        spannable.getSpanFlags(oldSpan) == flag) {

        spannable.removeSpan(oldSpan);
      }
    }
    spannable.setSpan(span, start, end, flag);
  }
}
