package unnamed.features2

import android.app.Activity
import com.ju.lang.packet.PacketTestServer
import com.valmefen.dong.LingDongSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.BallStateStore
import unnamed.testing.MmkvTestShadow
import unnamed.LingDongConfigManager

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MmkvTestShadow::class])
class Features2LingDongConfigTest {

    /** With no module styles kept, the config is asked from the server, and the caller goes on once it answers. */
    @Test
    fun configWithoutKeptStylesIsAskedFromTheServer() {
        LingDongSdk.init(RuntimeEnvironment.getApplication(), Activity::class.java)
        BallStateStore.setUserData("{}")
        PacketTestServer(200, "{}").use { server ->
            var done = false
            LingDongConfigManager.loadConfig { done = true }
            PacketTestServer.awaitMain { done }
            assertEquals(1, server.bodies.size)
            assertTrue(LingDongConfigManager.findStyle("", "") == null)
        }
    }

    /** On first launch nothing is kept yet: the config is asked from the server all the same. */
    @Test
    fun configOnFirstLaunchIsAskedFromTheServer() {
        LingDongSdk.init(RuntimeEnvironment.getApplication(), Activity::class.java)
        BallStateStore.setUserData("")
        PacketTestServer(200, "{}").use { server ->
            var done = false
            LingDongConfigManager.loadConfig { done = true }
            PacketTestServer.awaitMain { done }
            assertEquals(1, server.bodies.size)
        }
    }
}
