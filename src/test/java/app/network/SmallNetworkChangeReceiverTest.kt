package app.network

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A connectivity change is reported at most once every 30 seconds, and only while a network is up. The receiver is
 * the one that the start registers on the Application (TorreRixApplication -> TorreRixAdSdk.initWithPrivacy ->
 * LaunchReporter.initialize). Its filter's action is a hidden name (empty here), so the tests hand the connectivity
 * change to that registered receiver as the system would.
 */
@RunWith(RobolectricTestRunner::class)
class SmallNetworkChangeReceiverTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val change = Intent(ConnectivityManager.CONNECTIVITY_ACTION)

    private fun startReceiver(): NetworkChangeReceiver = shadowOf(RuntimeEnvironment.getApplication())
        .registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<NetworkChangeReceiver>().distinct().single()

    @Test
    fun changeAfterTheIntervalIsReportedAndMarksTheTime() {
        val receiver = startReceiver()
        assertSame(context, receiver.context)
        val before = System.currentTimeMillis() - 31_000
        receiver.lastNotifyTime = before

        receiver.onReceive(context, change)

        assertTrue(receiver.lastNotifyTime >= before + 31_000)
    }

    @Test
    fun changesWithinThirtySecondsOrWithoutNetworkAreDropped() {
        val receiver = startReceiver()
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
