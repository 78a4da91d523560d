package com.valmefen.dong

import android.app.Application
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import com.torrerix.component.activity.ComponentTabActivity
import com.valmefen.dong.notified.helper.LingDongNotifiedHelper
import com.valmefen.dong.start.activity.LingDongTempActivity
import com.valmefen.dong.widget.provider.CommonWidgetProviderThree
import com.valmefen.dong.widget.provider.CommonWidgetProviderTen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The LingDong jobs: the trampoline page, the daily notification and the home-screen widgets. */
@RunWith(RobolectricTestRunner::class)
class SmallLingDongTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        LingDongSdk.init(app, ComponentTabActivity::class.java)
    }

    @Test
    fun trampolineForwardsItsExtrasToTheLauncherPage() {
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
    fun widgetUpdateDrawsTheImageAndClickOpensTheTrampoline() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        for (provider in listOf(CommonWidgetProviderThree::class.java, CommonWidgetProviderTen::class.java)) {
            val id = widgets.createWidget(provider, R.layout.layout_custom_img_widget)
            val image = widgets.getViewFor(id).findViewById<ImageView>(R.id.iv_img)
            assertNotNull(image.drawable)

            image.performClick()
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(LingDongTempActivity::class.java.name, opened.component!!.className)
        }
        assertFalse(shadowOf(app).nextStartedActivity != null)
    }
}
