package unnamed

import android.content.Context
import android.provider.Settings.Secure as SecureSettingsProxy
import android.text.TextUtils

object DeviceIdProvider3 {
    private var androidId = ""

    fun getAndroidId(context: Context): String {
        if (TextUtils.isEmpty(androidId)) {
            try {
                androidId = SecureSettingsProxy.getString(
                    context.contentResolver,
                    "android_id"
                )
            } catch (e: Exception) {
                // The id stays empty and is looked up again on the next call
            }
        }
        return androidId
    }
}
