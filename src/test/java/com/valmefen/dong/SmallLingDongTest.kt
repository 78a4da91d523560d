package com.valmefen.dong

import android.app.AlarmManager
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import com.torrerix.component.TorreRixApplication
import com.torrerix.component.activity.ComponentTabActivity
import com.relax.game.utils.util.DateTimeUtil
import com.valmefen.dong.hang.helper.LingDongFloatNotifiedHelper
import com.valmefen.dong.notified.helper.LingDongNotifiedHelper
import com.valmefen.dong.notified.receiver.LingDongNotifyReceiver
import com.valmefen.dong.start.activity.LingDongTempActivity
import com.valmefen.dong.widget.provider.ChargeWidgetProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.xmlpull.v1.XmlPullParser
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.BallStateStore

/**
 * The LingDong jobs, set up by the program's start (TorreRixApplication calls LingDongSdk.init): the trampoline
 * page, the daily notification (its timer and its receiver), the floating notification's daily limit and the
 * home-screen widgets of the manifest.
 */
@RunWith(RobolectricTestRunner::class)
class SmallLingDongTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun trampolineForwardsItsExtrasToTheLauncherPage() {
        assertTrue(app is TorreRixApplication)
        assertEquals(ComponentTabActivity::class.java, LingDongSdk.targetActivityClass())
        val launch = Intent(app, LingDongTempActivity::class.java).putExtra("from", "widget")
        val controller = Robolectric.buildActivity(LingDongTempActivity::class.java, launch).setup()

        val forwarded = shadowOf(controller.get()).nextStartedActivity
        assertEquals(ComponentTabActivity::class.java.name, forwarded.component!!.className)
        assertEquals("widget", forwarded.getStringExtra("from"))
        assertTrue(forwarded.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun dailyNotificationOpensTheTrampolineAndIsSeenAsShown() {
        LingDongNotifiedHelper.showNotification(app, fromTimer = true)

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications
        assertEquals(1, posted.size)
        val target = shadowOf(posted[0].contentIntent).savedIntent
        assertEquals(LingDongTempActivity::class.java.name, target.component!!.className)

        var shown: Boolean? = null
        LingDongNotifiedHelper.instance.checkNotifiedShown(app, "") { shown = it }
        assertEquals(true, shown)
        manager.cancelAll()
        LingDongNotifiedHelper.instance.checkNotifiedShown(app, "") { shown = it }
        assertEquals(false, shown)
    }

    @Test
    fun startSetsTheHourlyTimerThatTheSystemDeliversToTheNotifyReceiver() {
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val timer = alarms.scheduledAlarms.single {
            shadowOf(it.operation).savedIntent.component?.className == LingDongNotifyReceiver::class.java.name
        }
        assertEquals(AlarmManager.INTERVAL_HOUR, timer.intervalMs)

        alarms.fireAlarm(timer)
        shadowOf(Looper.getMainLooper()).idle()
        val sent = shadowOf(app).broadcastIntents.last()
        // the manifest receiver (explicit, not exported) answers it; which branch it takes rests on hidden action names
        assertEquals(LingDongNotifyReceiver::class.java.name,
            app.packageManager.queryBroadcastReceivers(sent, 0).single().activityInfo.name)
    }

    @Test
    fun closingTheFloatingNotificationSpendsTodaysFiveShows() {
        LingDongFloatNotifiedHelper.onFloatNotifiedClosed()
        val (index, time, count) = BallStateStore.getFloatNotifiedState().split(":")
        assertEquals("0", index)
        assertTrue(DateTimeUtil.isToday(time.toLong()))
        assertEquals("5", count)
    }

    @Test
    fun everyManifestWidgetIsDrawnOnUpdateAndItsClickOpensTheTrampoline() {
        val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName)
        val providers = app.packageManager.queryBroadcastReceivers(update, PackageManager.GET_META_DATA)
            .map { it.activityInfo }
            // the charge widget asks for the battery service under a hidden name, which reads as empty here
            .filter { it.name != ChargeWidgetProvider::class.java.name }
        assertEquals(12, providers.size)
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        for (info in providers) {
            @Suppress("UNCHECKED_CAST")
            val provider = Class.forName(info.name) as Class<out AppWidgetProvider>
            val id = widgets.createWidget(provider, initialLayout(info.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)))
            val image = widgets.getViewFor(id).findViewById<ImageView>(R.id.iv_img)
            assertNotNull(info.name, image.drawable)

            image.performClick()
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(LingDongTempActivity::class.java.name, opened.component!!.className)
        }
        assertFalse(shadowOf(app).nextStartedActivity != null)
    }

    private fun initialLayout(info: Int): Int {
        val parser = app.resources.getXml(info)
        while (parser.next() != XmlPullParser.START_TAG) { }
        return parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0)
    }
}
