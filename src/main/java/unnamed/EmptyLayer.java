/*
 * Lottie layer that takes up no space and draws nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;

public class EmptyLayer extends Layer2 {
  public EmptyLayer(LottieDrawable drawable, Layer layerModel) {
    super(drawable, layerModel);
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    super.getBounds(outBounds, parentMatrix, applyParents);
    // Runs after super.getBounds, so the zero rectangle replaces whatever the superclass computed.
    outBounds.set(0f, 0f, 0f, 0f);
  }

  @Override
  public void drawLayer(
      Canvas canvas, Matrix parentMatrix, int parentAlpha) {}
}
