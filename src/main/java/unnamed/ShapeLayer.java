/*
 * Renders a layer through a single content group built around a container shape group, and
 * forwards bounds, key-path resolution and drawing to that group.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;

import java.util.Collections;
import java.util.List;

public class ShapeLayer extends Layer2 {

    private final ContentGroup contentGroup;

    public ShapeLayer(LottieDrawable lottieDrawable, Layer layerModel) {
        super(lottieDrawable, layerModel);
        // The container group is named "__container" and is built from the layer model's
        // oo0〇OO〇O8flbb() value.
        ShapeGroup shapeGroup = new ShapeGroup("__container", layerModel.oo0〇OO〇O8flbb(), false);
        contentGroup = new ContentGroup(lottieDrawable, this, shapeGroup);
        contentGroup.setContents(Collections.emptyList(), Collections.emptyList());
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        // The inherited bounds are computed first. The content group then measures with the
        // layer's transformMatrix rather than the parent matrix.
        contentGroup.getBounds(outBounds, transformMatrix, applyParents);
    }

    @Override
    public void resolveChildKeyPath(ContentKeyPath keyPath, int depth, List<ContentKeyPath> accumulator, ContentKeyPath currentPartialKeyPath) {
        contentGroup.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
    }

    @Override
    public void draw(
            @NonNull Canvas canvas, Matrix parentMatrix, int alpha) {
        // The parent matrix and alpha go to the content group unchanged.
        contentGroup.draw(canvas, parentMatrix, alpha);
    }
}
