package unnamed.admediation

import android.widget.FrameLayout
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AdViewFactory
import unnamed.InteractionAdView

/** The ad views that AdViewFactory builds by style id, from the style's own template. */
@RunWith(RobolectricTestRunner::class)
class AdmediationAdViewTest {

    @Test
    fun style25PulsesTheButtonOfItsTemplate() {
        val app = RuntimeEnvironment.getApplication()
        val view = AdViewFactory.createAdView(25, app, FrameLayout(app), null) as InteractionAdView
        assertNotNull(view.actionButton.animation)
    }
}
