/*
 * Draws a bitmap into a bounds rectangle, directly when the corner radius is zero and otherwise as
 * a rounded rectangle filled by a BitmapShader scaled to the bounds. The shader is built lazily on
 * the first rounded draw and dropped whenever the radius or the bounds change, so the next draw
 * rebuilds it for the new geometry.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

public class RoundedCornerDrawer implements CanvasDrawer {

    private final RectF bounds = new RectF();
    private float cornerRadius;
    private Shader shader;

    public RoundedCornerDrawer(@FloatRange(from = 0.0f) float r) {
        updateRadius(r);
    }

    private void updateRadius(@FloatRange(from = 0.0f) float r) {
        // Negative radii are clamped to 0. An unchanged radius keeps the cached shader.
        float r2 = Math.max(0.0f, r);
        if (r2 != cornerRadius) {
            this.cornerRadius = r2;
            shader = null;
        }
    }

    @Override
    public void draw(Canvas canvas, Paint paint, Bitmap bitmap) {
        if (cornerRadius == 0.0f) {
            canvas.drawBitmap(bitmap, null, bounds, paint);
            return;
        }

        // Example: a 100x50 bitmap drawn into bounds at (10,20) that are 200x100 is scaled by 2 on
        // both axes and then shifted by (10,20), so it fills the bounds.
        if (shader == null) {
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

            Matrix matrix = new Matrix();
            matrix.setTranslate(bounds.left, bounds.top);
            matrix.preScale(bounds.width() / bitmap.getWidth(), bounds.height() / bitmap.getHeight());
            shader.setLocalMatrix(matrix);
        }

        // The shader stays set on the caller's paint after this call returns.
        paint.setShader(shader);
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
    }

    @NonNull
    public RectF getBounds() {
        return bounds;
    }

    @Override
    public void setBounds(Rect rect) {
        // Copies the rect. The cached shader's matrix was built for the old bounds, so it is
        // dropped.
        bounds.set(rect);
        shader = null;
    }

    @FloatRange(from = 0.0f)
    public float getRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(@FloatRange(from = 0.0f) float cornerRadius) {
        updateRadius(cornerRadius);
    }
}
