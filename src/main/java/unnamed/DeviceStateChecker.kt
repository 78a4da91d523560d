package unnamed

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.provider.Settings
import android.text.TextUtils
import android.view.accessibility.AccessibilityManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PhoneUtils
import java.lang.reflect.Field

object DeviceStateChecker {
    fun isAccessibilityServiceEnabled(context: Context): Boolean {
        var serviceEnabled = false
        // Both checks are evaluated before they are combined
        val managerEnabled: Boolean =
            (context.getSystemService(StringCipherUtil.encode("")) as AccessibilityManager).isEnabled
        val secure: Boolean = DeviceSecurityChecker.isSecure(context)
        if (managerEnabled && secure) {
            return true
        }

        // Otherwise look for an enabled accessibility service that is not a system app
        val accessibilityManager: AccessibilityManager =
            context.getSystemService(StringCipherUtil.encode("")) as AccessibilityManager
        val accessibilityServices: List<AccessibilityServiceInfo> =
            accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC)
        if (accessibilityServices.size > 0) {
            try {
                for (info in accessibilityServices) {
                    val id = info.id
                    if (TextUtils.isEmpty(id)) {
                        continue
                    }
                    if (!id.contains(StringCipherUtil.encode(""))) {
                        continue
                    }
                    val splitIndex: Int =
                        id.indexOf(StringCipherUtil.encode(""))
                    if (splitIndex <= 0 || splitIndex >= id.length) {
                        continue
                    }
                    val servicePackname: String = id.substring(0, splitIndex)
                    LogHelper.logInfo(
                        StringCipherUtil.encode(""),
                        StringCipherUtil.encode("") + servicePackname
                    )
                    if (!AppUtils.isAppSystem(servicePackname)) {
                        LogHelper.logInfo(
                            StringCipherUtil.encode(""),
                            StringCipherUtil.encode("")
                        )
                        serviceEnabled = true
                        break
                    } else {
                        LogHelper.logInfo(
                            StringCipherUtil.encode(""),
                            StringCipherUtil.encode("")
                        )
                    }
                }
            } catch (e: Exception) {
                // Treated as no matching service
            }
        }

        return serviceEnabled
    }

    fun isXposedExists(): Boolean {
        return try {
            val loader: ClassLoader = ClassLoader.getSystemClassLoader()
            val loadedClass: Class<*> =
                loader.loadClass(StringCipherUtil.encode(""))
            val staticField: Field = loadedClass.getDeclaredField(StringCipherUtil.encode(""))
            staticField.isAccessible = true
            staticField[null] = java.lang.Boolean.valueOf(
                true
            )
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isVpnConnected(context: Context): Boolean {
        val connectivityManager: ConnectivityManager =
            context.getSystemService(StringCipherUtil.encode("")) as ConnectivityManager
        val networks: Array<Network> = connectivityManager.allNetworks
        for (network in networks) {
            val nc: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(network)
            if (nc != null &&
                nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN) &&
                !nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
            ) {
                return true
            }
        }
        return false
    }

    fun isSimCardReady(): Boolean {
        return PhoneUtils.isSimCardReady()
    }

    fun isRooted(): Boolean {
        return SystemInfo.RootChecker.isRooted()
    }

    fun isStickyExtraOneOrTwo(context: Context): Boolean {
        val filter = IntentFilter(StringCipherUtil.encode(""))
        val stickyIntent: Intent? = context.registerReceiver(null, filter)

        val value: Int = stickyIntent?.getIntExtra(StringCipherUtil.encode(""), -1) ?: -1

        return 2 == value || 1 == value
    }

    fun isUsbDebugEnabled(context: Context): Boolean {
        return Settings.Secure.getInt(
            context.contentResolver,
            StringCipherUtil.encode(""),
            0
        ) != 0
    }
}
