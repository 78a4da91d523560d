package unnamed.analytics

import android.app.Notification
import android.app.NotificationManager
import com.valmefen.dong.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.NotificationBuilders
import unnamed.NotificationConfigurer
import unnamed.PushFacade

/** A push notification sent through PushFacade's dispatcher is shown only when the app may post notifications. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsPushNotificationTest {

    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(NotificationManager::class.java)
    private var allowed: Boolean? = null
    private val configurer = NotificationConfigurer { enabled, builder, lines ->
        allowed = enabled
        builder.setContentTitle("Daily reward")
        lines.add("Your reward is waiting")
    }

    private fun send() {
        val builder = NotificationBuilders.ExtendedNotificationBuilder(app, "push")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setTag("reward")
            .setSortOrder(7)
        PushFacade.getConfig().setConfig(builder).send(configurer)
    }

    @Test
    fun commandShowsItsNotification() {
        send()
        assertEquals(true, allowed)
        val shown = shadowOf(manager).getNotification("reward", 7)
        assertEquals("Daily reward", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Your reward is waiting", shown.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)!![0].toString())
    }

    @Test
    fun nothingIsShownWithoutNotificationPermission() {
        shadowOf(manager).setNotificationsEnabled(false)
        send()
        assertFalse(allowed!!)
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
