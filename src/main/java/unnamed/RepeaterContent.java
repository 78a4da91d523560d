/*
 * Draws a group of child contents several times, each copy under its own repeat transform. The
 * constructor builds copies, offset and transform animations, registers them on the layer and
 * listens to them, and each change invalidates the drawable. setContents must run before
 * getBounds, getPath, draw or updateContents, because it builds the ContentGroup those methods
 * use. Copy count and offset are read fresh on every call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class RepeaterContent implements DrawingContent, PathProvider, ContentListener, BaseKeyframeAnimation.AnimationListener, KeyPathElement {
    private final Matrix matrix = new Matrix();
    /**
     * Scratch objects reused on every call; getPath returns this same Path instance, and the next
     * call resets it.
     */
    private final Path path = new Path();
    private final LottieDrawable drawable;
    private final Layer2 layer;
    private final String name;
    private final BaseKeyframeAnimation<Float, Float> copies;
    private final BaseKeyframeAnimation<Float, Float> offset;
    private final TransformHolder transform;
    private final boolean hidden;
    /**
     * Null until setContents runs; after that it stays fixed, because later setContents calls
     * return early.
     */
    private ContentGroup contents;

    public RepeaterContent(LottieDrawable drawable, Layer2 layer, Repeater repeater) {
        this.drawable = drawable;
        this.layer = layer;
        name = repeater.getName();
        hidden = repeater.isHidden();

        copies = repeater.getCopies().createAnimation();
        layer.addAnimation(copies);
        copies.addUpdateListener(this);

        offset = repeater.getOffset().createAnimation();
        layer.addAnimation(offset);
        offset.addUpdateListener(this);

        transform = repeater.getTransform().createAnimation();
        transform.addAnimationsToLayer(layer);
        transform.setContent(this);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        contents.getBounds(outBounds, parentMatrix, applyParents);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable AbstractEvaluator<T> callback) {
        // The transform gets the first claim on a property. Only properties it rejects are matched
        // against copies and offset, and anything else is ignored.
        if (transform.applyValueCallback(property, callback)) {
            return;
        }

        if (property == LottieProperty.REPEATER_COPIES) {
            copies.setValueCallback((AbstractEvaluator<Float>) callback);
        } else if (property == LottieProperty.REPEATER_OFFSET) {
            offset.setValueCallback((AbstractEvaluator<Float>) callback);
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        Path contentPath = contents.getPath();
        path.reset();
        float copies = this.copies.getValue();
        float offset = this.offset.getValue();
        // The float count is truncated, so 3.7 copies gives i=2,1,0, each shifted by i + offset. A
        // count below 1 adds nothing and leaves the path empty.
        for (int i = (int) copies - 1; i >= 0; i--) {
            matrix.set(transform.getMatrixForRepeater(i + offset));
            path.addPath(contentPath, matrix);
        }
        return path;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        float copies = this.copies.getValue();
        float offset = this.offset.getValue();
        // Opacities are given in percent, so 50 becomes 0.5 here.
        float startOpacity = transform.getStartOpacity().getValue() / 100f;
        float endOpacity = transform.getEndOpacity().getValue() / 100f;
        for (int i = (int) copies - 1; i >= 0; i--) {
            // Starts from the parent matrix and pre-concatenates the copy's transform, so the
            // repeat applies in local space before the parent's.
            matrix.set(parentMatrix);
            matrix.preConcat(transform.getMatrixForRepeater(i + offset));
            // i / copies is the fraction given to IntMath.lerp: copies=4 and i=2 give 0.5. The
            // result is scaled by parentAlpha and truncated to an int.
            int alpha = (int) (parentAlpha * IntMath.lerp(startOpacity, endOpacity, i / copies));

            contents.draw(canvas, matrix, alpha);
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        IntMath.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void setContents(ListIterator<Content> iterator) {
        if (contents != null) {
            return;
        }

        // Moves the cursor back to this repeater's own position; the body is empty because
        // previous() does the moving.
        while (iterator.hasPrevious() && iterator.previous() != this) {
        }
        List<Content> contents = new ArrayList<>();
        // Every content before the repeater is removed from the shared list and collected, so it
        // is drawn only through this group.
        while (iterator.hasPrevious()) {
            contents.add(iterator.previous());
            iterator.remove();
        }

        // The contents were collected back to front; reversing restores their original order.
        Collections.reverse(contents);

        this.contents = new ContentGroup(drawable, layer, "Repeater", hidden, contents, null);
    }

    @Override
    public void onValueChanged() {
        // Called by the animations registered in the constructor; requests a redraw.
        drawable.invalidateSelf();
    }

    @Override
    public void updateContents(List<Content> newContentsToBeAdded, List<Content> originalContents) {
        contents.updateContents(newContentsToBeAdded, originalContents);
    }
}
