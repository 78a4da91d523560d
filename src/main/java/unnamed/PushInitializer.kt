/*
 * Declares one push setup call that may throw VivoPushException on failure.
 */
package unnamed

import com.vivo.push.util.VivoPushException

interface PushInitializer {
    @Throws(VivoPushException::class)
    fun init()
}
