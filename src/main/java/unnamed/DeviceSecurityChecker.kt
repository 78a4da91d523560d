package unnamed

import android.content.Context
import android.provider.Settings

/** Whether the system's accessibility switch is on (DeviceStateChecker). */
object DeviceSecurityChecker {
    fun isSecure(context: Context): Boolean =
        Settings.Secure.getInt(context.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 0) == 1
}
