/*
 * Holds three mutable 2D points that are created once and then updated in place through the
 * coordinate setters. The getters hand out the live PointF objects, so a caller holding one sees
 * later changes.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class PointTriple {
    private final PointF pointA;
    private final PointF pointB;
    private final PointF pointC;

    /**
     * Starts all three points at the origin, (0, 0).
     */
    public PointTriple() {
        this(new PointF(), new PointF(), new PointF());
    }

    public PointF getPointA() {
        return pointA;
    }

    public void setPointC(float x, float y) {
        pointC.set(x, y);
    }

    public PointF getPointC() {
        return pointC;
    }

    public PointF getPointB() {
        return pointB;
    }

    public void setPointA(float x, float y) {
        pointA.set(x, y);
    }

    public void setPointB(float x, float y) {
        pointB.set(x, y);
    }

    /**
     * Stores the given objects as they are; later setter calls write into them.
     */
    public PointTriple(PointF pointA, PointF pointB, PointF pointC) {
        this.pointA = pointA;
        this.pointB = pointB;
        this.pointC = pointC;
    }
}
