package unnamed

import android.content.Context
import android.os.Build
import java.util.Locale

/** Facts about the device that the channel info (DeviceChannelInfo) and the report payload carry. */
object DeviceInfo {

    /** The device's own id: its IMEI where the system gives it, else its Android id. */
    @JvmStatic
    fun getDeviceId(context: Context): String = DeviceInfo2.getImei(context).ifEmpty { DeviceInfo2.getDeviceId(context) }

    /** The Android id from the secure settings. */
    @JvmStatic
    fun getSecureSetting(context: Context): String = DeviceInfo2.getDeviceId(context)

    @JvmStatic
    fun getLanguageCode(): String = Locale.getDefault().language

    /** Width and height of the screen in pixels, as "WIDTHxHEIGHT". */
    @JvmStatic
    fun getScreenSize(context: Context): String {
        val size = ScreenUtils2.getScreenSize(context)
        return size[0].toString() + "x" + size[1]
    }

    @JvmStatic
    fun getOsVersion(): String = Build.VERSION.RELEASE

    @JvmStatic
    fun getDeviceModel(): String = DeviceInfo2.getDeviceModel()

    @JvmStatic
    fun getBrand(): String = Build.BRAND
}
