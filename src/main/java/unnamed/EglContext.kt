/*
 * Wraps a nullable Android EGL context in a data class with value equality.
 */
package unnamed

import android.opengl.EGLContext

data class EglContext(val native: EGLContext?)
