package unnamed.admediation

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AdConfig4
import unnamed.AdConfigCache
import unnamed.AdPositionManager2

/** The global config fetch with the configuration that the start gives the SDK. */
@RunWith(RobolectricTestRunner::class)
class AdmediationGlobalConfigTest {

    @Test
    fun aFailedFetchFallsBackToTheCachedConfig() {
        AdConfigCache.saveShowStatistics(AdConfig4().apply {
            projectId = "cached"
            positionAdTypeConfigs = listOf(AdConfig4.ExpireConfig())
        })
        val manager = AdPositionManager2.getInstance()
        // the server's address is a hidden string (empty here), so the request ends on its error path
        manager.fetchConfig()
        val end = System.currentTimeMillis() + 10_000
        while (manager.configId != "cached" && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("cached", manager.configId)
    }
}
