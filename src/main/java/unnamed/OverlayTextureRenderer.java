/*
 * Draws an Overlay with an Android Canvas into a Surface whose SurfaceTexture is bound to the
 * texture id from glHelper, then latches that image for GL drawing. Each frame, drawOverlay
 * renders the overlay and updates the texture and transform matrix; getTransformMatrix and
 * drawFrame then use the result, and release ends the object's life. The constructor, drawOverlay
 * and drawFrame all work on one texture id, and a single lock keeps the texture update and the GL
 * draw from overlapping.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Build;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.overlay.Overlay;

public class OverlayTextureRenderer {

    private static final String TAG = "OO0\u3007OOflbb";

    private static final CameraLogger logger = CameraLogger.create(OverlayTextureRenderer.class.getSimpleName());

    private Overlay overlay;
    @VisibleForTesting
    public GlHelper glHelper;
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    private GlTexture shaderProgram;

    private final Object lock = new Object();

    /**
     * The SurfaceTexture buffer takes the video width and height, so the Canvas handed to the
     * overlay has the video's pixel size.
     */
    public OverlayTextureRenderer(@NonNull Overlay overlay, @NonNull Dimensions videoSize) {
        this.overlay = overlay;

        glHelper = new GlHelper();
        surfaceTexture = new SurfaceTexture(glHelper.getTextureHolder().getTextureId());
        surfaceTexture.setDefaultBufferSize(videoSize.getWidth(), videoSize.getHeight());
        surface = new Surface(surfaceTexture);
        shaderProgram = new GlTexture(glHelper.getTextureHolder().getTextureId());
    }

    public void drawOverlay(final @NonNull Overlay.Target overlayTarget) {
        try {
            Canvas canvas;
            // Surface.lockHardwareCanvas exists only from API 23, so older devices, or overlays
            // with hardware drawing turned off, get a software canvas.
            if (Build.VERSION.SDK_INT < 23 || !overlay.getHardwareCanvasEnabled()) {
                canvas = surface.lockCanvas(null);
            } else {
                canvas = surface.lockHardwareCanvas();
            }
            // CLEAR sets every pixel to fully transparent, so nothing left in the buffer shows
            // around the new drawing.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            overlay.drawOn(overlayTarget, canvas);
            surface.unlockCanvasAndPost(canvas);
        } catch (Surface.OutOfResourcesException e) {
            logger.〇00oOOoflbb("Got Surface.OutOfResourcesException while drawing video overlays", e);
        }

        synchronized (lock) {
            shaderProgram.bind();
            surfaceTexture.updateTexImage();
        }
        // The matrix is written into the array held by glHelper, which is the same array
        // getTransformMatrix returns.
        surfaceTexture.getTransformMatrix(glHelper.getMatrix());
    }

    /**
     * Every field is nulled, so no other method may be called afterwards; shaderProgram is unbound
     * before the texture objects it was paired with are released.
     */
    public void release() {
        if (shaderProgram != null) {
            shaderProgram.unbind();
            shaderProgram = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (glHelper != null) {
            glHelper.release();
            glHelper = null;
        }
    }

    /**
     * This can be used to sync from SurfaceTexture space to OpenGL space.
     * It is updated on every overlay draw.
     *
     * @return a 4x4 transform matrix
     */
    public float[] getTransformMatrix() {
        return glHelper.getMatrix();
    }

    /**
     * The blend state set here stays on after return, and glHelper.drawFrame holds the same lock
     * as the texture update in drawOverlay.
     */
    public void drawFrame(long videoPresentationTimeNs) {
        // Overlays are drawn without face culling or depth testing, with alpha blending.
        GLES20.glDisable(GLES20.GL_CULL_FACE);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        synchronized (lock) {
            glHelper.drawFrame(videoPresentationTimeNs);
        }
    }
}
