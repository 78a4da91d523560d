/*
 * Data-class holder for a nullable EGL surface handle.
 */
package unnamed

import android.opengl.EGLSurface

data class EglSurface(
    val native: EGLSurface?
)
