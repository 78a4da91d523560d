/*
 * Thin wrappers over EGL14 that take and return wrapper types instead of raw EGL handles, plus
 * short names for EGL constants. Each function unwraps its arguments, makes one EGL14 call with
 * array offsets of zero, and wraps any returned handle again. EGL expects the usual order:
 * getDefaultDisplay, initialize, chooseConfig, createContext, a window or pbuffer surface,
 * makeCurrent, then swapBuffers per frame. Teardown runs destroySurface, destroyContext, terminate
 * and releaseThread.
 */
package unnamed

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLExt

/**
 * These sentinels are wrapped once and reused wherever EGL needs "no handle", such as unbinding or
 * creating a context that shares with nothing.
 */
val noContext = EglContextHolder(EGL14.EGL_NO_CONTEXT)

val noDisplay = EglDisplay(EGL14.EGL_NO_DISPLAY)

val noSurface = EglSurface(EGL14.EGL_NO_SURFACE)

inline fun getCurrentContext(): EglContextHolder {
    return EglContextHolder(EGL14.eglGetCurrentContext())
}

inline fun createWindowSurface(
    display: EglDisplay,
    config: EglConfig,
    surface: Any,
    attributes: IntArray
): EglSurface {
    // The attribute list is read from index 0 and must end with the value of none.
    return EglSurface(EGL14.eglCreateWindowSurface(display.display, config.config, surface, attributes, 0))
}


inline fun getDefaultDisplay(): EglDisplay {
    return EglDisplay(EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY))
}

inline fun destroyContext(display: EglDisplay, context: EglContextHolder): Boolean {
    return EGL14.eglDestroyContext(display.display, context.context)
}

inline fun getCurrentDisplay(): EglDisplay {
    return EglDisplay(EGL14.eglGetCurrentDisplay())
}

inline fun destroySurface(display: EglDisplay, surface: EglSurface): Boolean {
    // component1() supplies the raw EGLSurface that EGL14 expects.
    return EGL14.eglDestroySurface(display.display, surface.component1())
}

inline fun presentationTime(display: EglDisplay, surface: EglSurface, nanoseconds: Long): Boolean {
    // Sets the timestamp, in nanoseconds, that the next swapBuffers on this surface will carry.
    return EGLExt.eglPresentationTimeANDROID(display.display, surface.component1(), nanoseconds)
}

inline fun chooseConfig(
    display: EglDisplay,
    attributes: IntArray,
    configs: Array<EglConfig?>,
    size: Int,
    numConfigs: IntArray
): Boolean {
    // The raw array has the length of configs and EGL writes at most size entries into it. On
    // success, every slot of configs is overwritten, for example configs of length 4 with size 1
    // leaves slots 1 to 3 null. On failure configs is left untouched.
    val outputRaw = arrayOfNulls<EGLConfig>(configs.size)
    val result = EGL14.eglChooseConfig(display.display, attributes, 0, outputRaw, 0, size, numConfigs, 0)
    if (result) {
        for (i in configs.indices) {
            if (outputRaw[i] != null) {
                configs[i] = EglConfig(outputRaw[i]!!)
            } else {
                configs[i] = null
            }
        }
    }
    return result
}

inline fun initialize(
    display: EglDisplay,
    major: IntArray,
    minor: IntArray
): Boolean {
    // On success, major[0] and minor[0] receive the EGL version.
    return EGL14.eglInitialize(display.display, major, 0, minor, 0)
}

inline fun createContext(
    display: EglDisplay,
    config: EglConfig,
    sharedContext: EglContextHolder,
    attributes: IntArray
): EglContextHolder {
    // Pass noContext as sharedContext to share with no other context. A typical attribute list is
    // contextClientVersion, 2, none.
    return EglContextHolder(
        EGL14.eglCreateContext(
            display.display,
            config.config,
            sharedContext.context,
            attributes,
            0
        )
    )
}

inline fun makeCurrent(
    display: EglDisplay,
    draw: EglSurface,
    read: EglSurface,
    context: EglContextHolder
): Boolean {
    // Passing noSurface for both surfaces plus noContext unbinds the current context from this
    // thread.
    return EGL14.eglMakeCurrent(display.display, draw.component1(), read.component1(), context.context)
}

inline fun createPbufferSurface(display: EglDisplay, config: EglConfig, attributes: IntArray): EglSurface {
    return EglSurface(EGL14.eglCreatePbufferSurface(display.display, config.config, attributes, 0))
}

/**
 * out[0] receives the queried value, for example with width or height as the attribute.
 */
inline fun querySurface(display: EglDisplay, surface: EglSurface, attribute: Int, out: IntArray): Boolean {
    return EGL14.eglQuerySurface(display.display, surface.component1(), attribute, out, 0)
}

inline fun swapBuffers(display: EglDisplay, surface: EglSurface): Boolean {
    return EGL14.eglSwapBuffers(display.display, surface.component1())
}

inline fun terminate(display: EglDisplay): Boolean {
    return EGL14.eglTerminate(display.display)
}

inline fun releaseThread(): Boolean {
    return EGL14.eglReleaseThread()
}

/**
 * EGL returns the last error on this thread and then resets it, so a second call yields success.
 */
inline fun getError(): Int {
    return EGL14.eglGetError()
}

/**
 * which is either draw or read.
 */
inline fun getCurrentSurface(which: Int): EglSurface {
    return EglSurface(EGL14.eglGetCurrentSurface(which))
}


inline val success get() = EGL14.EGL_SUCCESS

inline val none get() = EGL14.EGL_NONE

inline val redSize get() = EGL14.EGL_RED_SIZE

inline val greenSize get() = EGL14.EGL_GREEN_SIZE


inline val blueSize get() = EGL14.EGL_BLUE_SIZE


inline val alphaSize get() = EGL14.EGL_ALPHA_SIZE

inline val renderableType get() = EGL14.EGL_RENDERABLE_TYPE

inline val openGlEs2Bit get() = EGL14.EGL_OPENGL_ES2_BIT

/**
 * The ES3 bit comes from the KHR extension in EGLExt.
 */
inline val openGlEs3Bit get() = EGLExt.EGL_OPENGL_ES3_BIT_KHR

inline val contextClientVersion get() = EGL14.EGL_CONTEXT_CLIENT_VERSION


inline val surfaceType get() = EGL14.EGL_SURFACE_TYPE

inline val pbufferBit get() = EGL14.EGL_PBUFFER_BIT

inline val width get() = EGL14.EGL_WIDTH

inline val height get() = EGL14.EGL_HEIGHT

inline val draw get() = EGL14.EGL_DRAW

inline val read get() = EGL14.EGL_READ

inline val windowBit get() = EGL14.EGL_WINDOW_BIT
