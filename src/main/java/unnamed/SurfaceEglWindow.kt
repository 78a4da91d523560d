package unnamed

import android.graphics.SurfaceTexture
import android.view.Surface

/**
 * 创建在一个 android Surface 上面的 EGL surface。
 */
open class SurfaceEglWindow : EglSurfaceBase2 {

    private var surface: Surface? = null
    private var releaseSurface = false

    /**
     * Create a window surface from a Surface object.
     */
    @JvmOverloads
    constructor(eglCore: EglCore, surface: Surface, releaseSurface: Boolean = false) : super(
        eglCore, eglCore.createWindowSurface(surface)
    ) {
        this.surface = surface
        this.releaseSurface = releaseSurface
    }

    /**
     * Create a window surface from a SurfaceTexture object.
     */
    constructor(eglCore: EglCore, surfaceTexture: SurfaceTexture) : super(
        eglCore,
        eglCore.createWindowSurface(surfaceTexture)
    )

    /**
     * Releases the EGL surface and, if requested at construction, the Surface as well.
     */
    override fun release() {
        super.release()
        if (releaseSurface) {
            this.surface?.release()
            this.surface = null
        }
    }
}
