/*
 * Holds public drawing settings for one overlay target: layer, texture id, offsets, draw order and
 * EGL context.
 */
package unnamed;

import android.opengl.EGLContext;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.overlay.Overlay;

public class OverlayRenderParams extends CopyableState {
  public OverlayTextureRenderer layer;
  public Overlay.Target target;
  public int textureId;
  public float offsetX;
  public float offsetY;
  public int drawOrder;
  public EGLContext eglContext;

  public boolean hasLayer() {
    return this.layer != null;
  }

  @NonNull
  public OverlayRenderParams copy() {
    OverlayRenderParams snapshot = new OverlayRenderParams();
    // copyTo runs before this class's own fields are set, so these assignments win; layer, target
    // and eglContext are shared references, not duplicated.
    copyTo(snapshot);
    snapshot.drawOrder = this.drawOrder;
    snapshot.layer = this.layer;
    snapshot.target = this.target;
    snapshot.textureId = this.textureId;
    snapshot.offsetX = this.offsetX;
    snapshot.offsetY = this.offsetY;
    snapshot.eglContext = this.eglContext;
    return snapshot;
  }
}
