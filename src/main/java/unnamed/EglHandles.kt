package unnamed

import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay

/** Typed holders of the EGL handles that the EglKt functions take and give. */
data class EglContextHolder(val context: EGLContext?)

data class EglDisplay(val display: EGLDisplay?)

data class EglConfig(val config: EGLConfig)
