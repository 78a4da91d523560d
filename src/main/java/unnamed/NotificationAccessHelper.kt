package unnamed

import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.widget.Toast
import com.torrerix.component.service.RedPckNotifyManagerService

object NotificationAccessHelper {

    fun isNotificationListenerEnabled(mContext: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            val notificationManager =
                mContext.getSystemService(StringCipherUtil.encode("")) as NotificationManager
            notificationManager.isNotificationListenerAccessGranted(
                ComponentName(
                    mContext,
                    RedPckNotifyManagerService::class.java
                )
            )
        } else {
            // Older releases: look for this package among the enabled listener components
            val pkgName: String = mContext.packageName
            val enabledListeners: String = SettingsCompat.getString(
                mContext.contentResolver,
                StringCipherUtil.encode("")
            )
            if (!TextUtils.isEmpty(enabledListeners)) {
                val regex = StringCipherUtil.encode("")
                val names = enabledListeners.split(regex.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (name in names) {
                    val cn = ComponentName.unflattenFromString(name)
                    if (cn != null && TextUtils.equals(pkgName, cn.packageName)) {
                        return true
                    }
                }
            }
            false
        }
    }

    fun openNotificationSettings(mContext: Context): Boolean {
        return try {
            val intent = Intent(StringCipherUtil.encode(""))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            try {
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.component = ComponentName(
                    StringCipherUtil.encode(""),
                    StringCipherUtil.encode(""))
                intent.putExtra(
                    StringCipherUtil.encode(""),
                    StringCipherUtil.encode("")
                )
                mContext.startActivity(intent)
                true
            } catch (e1: Exception) {
                e1.printStackTrace()
                Toast.makeText(
                    mContext,
                    StringCipherUtil.encode(""),
                    Toast.LENGTH_SHORT
                ).show()
                e.printStackTrace()
                false
            }
        }
    }
}
