package app.network

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.net.ConnectivityManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A connectivity change is reported at most once every 30 seconds, and only while a network is up. The receiver's
 * host, LaunchReporter.initialize (run by the ad SDK's setup), is not built yet: the first test does its part,
 * a receiver made on the Application and registered for the connectivity broadcast.
 */
@RunWith(RobolectricTestRunner::class)
class SmallNetworkChangeReceiverTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val change = Intent(ConnectivityManager.CONNECTIVITY_ACTION)

    @Test
    fun changeAfterTheIntervalIsReportedAndMarksTheTime() {
        val receiver = NetworkChangeReceiver(context)
        receiver.context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        val before = System.currentTimeMillis() - 31_000
        receiver.lastNotifyTime = before

        context.sendBroadcast(change)
        shadowOf(Looper.getMainLooper()).idle()
        context.unregisterReceiver(receiver)

        assertTrue(receiver.lastNotifyTime >= before + 31_000)
    }

    @Test
    fun changesWithinThirtySecondsOrWithoutNetworkAreDropped() {
        val receiver = NetworkChangeReceiver(context)
        val recent = System.currentTimeMillis() - 29_000
        receiver.lastNotifyTime = recent
        receiver.onReceive(context, change)
        assertEquals(recent, receiver.lastNotifyTime)

        val old = System.currentTimeMillis() - 60_000
        receiver.lastNotifyTime = old
        receiver.onReceive(context, Intent(Intent.ACTION_SCREEN_ON))
        assertEquals(old, receiver.lastNotifyTime)

        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        receiver.onReceive(context, change)
        assertEquals(old, receiver.lastNotifyTime)
    }
}
