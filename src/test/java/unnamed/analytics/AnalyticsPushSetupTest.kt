package unnamed.analytics

import com.relax.game.push.api.GamePushSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild

/** Push setup at start: the Heytap channel registers (PushInitializer2) and its token goes to the push adapter. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsPushSetupTest {

    private val tokens = mutableListOf<String>()
    private val adapter = object : GamePushSdk.PushAdapter {
        override fun onPlatformAuth(platform: String, token: String) {
            tokens += token
        }
    }

    @Test
    fun heytapPhoneRegistersAndReportsItsToken() {
        ShadowBuild.setManufacturer("OPPO")
        GamePushSdk.init(RuntimeEnvironment.getApplication(), true, false, adapter)
        assertEquals(1, tokens.size)
        assertTrue(tokens[0].isNotEmpty())
    }

    @Test
    fun otherPhonesFallBackToGetuiWithoutAToken() {
        ShadowBuild.setManufacturer("Google")
        GamePushSdk.init(RuntimeEnvironment.getApplication(), true, false, adapter)
        assertTrue(tokens.isEmpty())
    }
}
