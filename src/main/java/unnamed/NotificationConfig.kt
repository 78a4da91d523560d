/*
 * Holds mutable notification settings: an enabled flag, a default icon resource, icon lists for
 * two styles and two optional prebuilt notifications.
 */
package unnamed

import android.app.Notification
import com.valmefen.dong.R

class NotificationConfig {
    var enabled = false
    var icon = R.mipmap.ic_launcher
    var styleOneIcons: List<Int> = mutableListOf(R.mipmap.img_notified_style_one)
    var styleTwoIcons: List<Int> = mutableListOf(R.mipmap.img_notified_style_two)

    var firstNotification: Notification? = null
    var secondNotification: Notification? = null
}
