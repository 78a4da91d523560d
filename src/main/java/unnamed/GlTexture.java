/*
 * Holds an OpenGL texture name and binds it to, or clears, the GL_TEXTURE_EXTERNAL_OES target of
 * the current GL context.
 */
package unnamed;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

public class GlTexture {
    private final int textureId;

    public GlTexture(int textureId) {
        this.textureId = textureId;
    }

    private void bindTexture(int textureId) {
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
    }

    public void bind() {
        bindTexture(textureId);
    }

    public void unbind() {
        bindTexture(0);
    }
}
