/*
 * Chains view hit tests: when next is set the test is fully delegated and point and strict are
 * ignored, otherwise ViewBounds checks the view against point, with strict used only by testPoint.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

public class ViewFilterChain implements ViewPredicate {

  public ViewPredicate next;
  public PointF point;
  public boolean strict = true;

  @Override
  public boolean testPoint(View view) {

    if (next != null) {
      return next.testPoint(view);
    }

    return ViewBounds.testPoint(view, point, strict);
  }

  @Override
  public boolean testBounds(View view) {

    if (next != null) {
      return next.testBounds(view);
    }

    return ViewBounds.testBounds(view, point);
  }
}
