/*
 * Holds a fixed description of an animated rectangle (name, animated position, size, corner radius
 * and a reversed flag) and turns it into drawable content for a layer. Values are set once in the
 * constructor and read back through getters; toContent passes the whole model to RectangleContent,
 * which reads them from there.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

public class RectangleShape implements ContentModel {

    private final String name;
    private final AnimatablePointValue<PointF, PointF> position;
    private final PointKeyframeAnimation size;
    private final AnimatableFloatValue cornerRadius;
    private final boolean reversed;

    public RectangleShape(String name, AnimatablePointValue<PointF, PointF> position,
                          PointKeyframeAnimation size, AnimatableFloatValue cornerRadius,
                          boolean reversed) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.reversed = reversed;
    }

    @Override
    public Content toContent(LottieDrawable drawable, Layer2 layer) {
        // Each call builds a new content object bound to the given drawable and layer.
        return new RectangleContent(drawable, layer, this);
    }

    public boolean isReversed() {
        return reversed;
    }

    /**
     * Only position and size are printed; name, corner radius and the reversed flag are left out.
     */
    @Override public String toString() {
        return "RectangleShape{" +
                "position=" + position +
                ", size=" + size +
                '}';
    }

    public String getName() {
        return name;
    }

    public AnimatableFloatValue getCornerRadius() {
        return cornerRadius;
    }

    public AnimatablePointValue<PointF, PointF> getPosition() {
        return position;
    }

    public PointKeyframeAnimation getSize() {
        return size;
    }
}
