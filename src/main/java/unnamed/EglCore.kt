package unnamed

/** An EGL display, config and GLES2 context, on which SurfaceEglWindow makes its window surfaces. */
open class EglCore @JvmOverloads constructor(sharedContext: EglContextHolder = noContext) {
    val display: EglDisplay = getDefaultDisplay()
    val config: EglConfig
    val context: EglContextHolder

    init {
        if (display == noDisplay) throw RuntimeException("unable to get EGL14 display")
        if (!initialize(display, IntArray(1), IntArray(1))) throw RuntimeException("unable to initialize EGL14")
        val attributes = intArrayOf(
            redSize, 8, greenSize, 8, blueSize, 8, alphaSize, 8,
            surfaceType, windowBit or pbufferBit, renderableType, openGlEs2Bit, none
        )
        val configs = arrayOfNulls<EglConfig>(1)
        if (!chooseConfig(display, attributes, configs, 1, IntArray(1)) || configs[0] == null) {
            throw RuntimeException("unable to find an RGBA8888 EGL config")
        }
        config = configs[0]!!
        context = createContext(display, config, sharedContext, intArrayOf(contextClientVersion, 2, none))
        if (getError() != success) throw RuntimeException("eglCreateContext failed")
    }

    fun createWindowSurface(surface: Any): EglSurface {
        val eglSurface = createWindowSurface(display, config, surface, intArrayOf(none))
        if (eglSurface == noSurface) throw RuntimeException("surface was null")
        return eglSurface
    }

    fun releaseSurface(surface: EglSurface) {
        destroySurface(display, surface)
    }
}
