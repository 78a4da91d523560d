package unnamed

/** An EGL surface made on an EglCore, released through it. */
open class EglSurfaceBase2(protected val eglCore: EglCore, protected var eglSurface: EglSurface) {
    open fun release() {
        eglCore.releaseSurface(eglSurface)
        eglSurface = noSurface
    }
}
