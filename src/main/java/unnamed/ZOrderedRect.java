/*
 * Pairs a RectF with an integer z-order and derives new rects from it: the overlap with another
 * rect or with the area 0..w by 0..h, and the bounding box of the four corners after a point
 * transform. Every derived rect keeps the source z-order. compareTo sorts by descending z-order,
 * so a sorted list starts with the topmost rect. bounds keeps the passed RectF by reference, so
 * later changes to that object show through.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;

/**
 * Groups a RectF with a z-order; sorting puts rects with a greater z-order first.
 */
public class ZOrderedRect implements Comparable<ZOrderedRect> {
  public static final int MAX_SIZE = 1000;

  public final RectF bounds;
  public final int zOrder;

  public ZOrderedRect(@NonNull RectF bounds, int zOrder) {
    this.bounds = bounds;
    this.zOrder = zOrder;
  }

  /**
   * Grows base in place so it covers newPoint; from the inverted start set in transform, the first
   * call sets all four edges to that point.
   */
  private void expandToInclude(@NonNull RectF base, @NonNull PointF newPoint) {
    base.left = Math.min(base.left, newPoint.x);
    base.top = Math.min(base.top, newPoint.y);
    base.right = Math.max(base.right, newPoint.x);
    base.bottom = Math.max(base.bottom, newPoint.y);
  }

  /** Returns the rectangle intersection of this rect and the supplied rect, as a new rect. */
  @NonNull
  public ZOrderedRect intersect(@NonNull RectF other) {
    // Non-overlapping input is not special-cased: [0,0,10,10] with [20,0,30,10] gives left 20 and
    // right 10, an inverted rect.
    RectF intersect = new RectF();
    intersect.set(
        Math.max(other.left, bounds.left),
        Math.max(other.top, bounds.top),
        Math.min(other.right, bounds.right),
        Math.min(other.bottom, bounds.bottom));
    return new ZOrderedRect(intersect, zOrder);
  }

  @Override
  public int compareTo(@NonNull ZOrderedRect other) {
    // Negating the ascending comparison puts z 5 before z 2: 5 vs 2 compares positive, and the
    // negation makes it negative.
    return -Integer.valueOf(zOrder).compareTo(other.zOrder);  // Greater z goes first.
  }

  /** Returns the intersection of the rectangle and the area [0, 0] -> [w, h]. */
  @NonNull
  public ZOrderedRect clipToSize(@NonNull Dimensions dimensions) {
    return intersect(new RectF(0, 0, dimensions.getWidth(), dimensions.getHeight()));
  }

  /** Transforms the corners of the rect and returns their bounding box as a ZOrderedRect. */
  @NonNull
  public ZOrderedRect transform(@NonNull PointTransform pointTransform) {
    // The inverted start (min edges at MAX, max edges at -MAX) lets the first mapped corner define
    // the box and later corners only widen it.
    RectF transformed = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
    PointF point = new PointF();

    point.set(bounds.left, bounds.top);
    // The result of map is reassigned because the mapped point may be a different object from the
    // one passed in.
    point = pointTransform.map(point);
    expandToInclude(transformed, point);

    point.set(bounds.right, bounds.top);
    point = pointTransform.map(point);
    expandToInclude(transformed, point);

    point.set(bounds.right, bounds.bottom);
    point = pointTransform.map(point);
    expandToInclude(transformed, point);

    point.set(bounds.left, bounds.bottom);
    point = pointTransform.map(point);
    expandToInclude(transformed, point);

    return new ZOrderedRect(transformed, zOrder);
  }
}
