/*
 * Paints one placeholder frame as soon as a TextureView's surface exists. It wraps the
 * SurfaceTexture in a temporary Surface, locks a canvas on it, lets the stored callback draw, then
 * posts the frame and releases the wrapper. Resize and update events are ignored.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import pl.droidsonroids.gif.GifTextureView;

/**
 * Draws the placeholder onto the texture's surface once it becomes available.
 */
public class GifSurfaceListener implements TextureView.SurfaceTextureListener {

    private final GifTextureView.PlaceholderDrawListener drawCallback;

    public GifSurfaceListener(GifTextureView.PlaceholderDrawListener drawCallback) {
        this.drawCallback = drawCallback;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        Surface surface = new Surface(surfaceTexture);
        // A null dirty rect locks the whole surface, so the callback may draw anywhere on it.
        Canvas canvas = surface.lockCanvas(null);
        drawCallback.onDrawPlaceholder(canvas);
        surface.unlockCanvasAndPost(canvas);
        // Releases only the Surface made in this method; the SurfaceTexture itself is left to its
        // owner.
        surface.release();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning false tells the TextureView not to release the SurfaceTexture itself after
        // this callback.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }
}
