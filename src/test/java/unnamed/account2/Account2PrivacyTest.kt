package unnamed.account2

import com.torrerix.component.activity.ComponentTabActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.NetworkTestSupport
import unnamed.PrivacyController

/**
 * The privacy gate at first start: the launcher asks for consent (TorreRixAdSdk.showAgreement); with no
 * token yet the SDK asks the server for the user's state, and a state that doesn't come back as accepted
 * in a restricted region closes the gate with the user logged out.
 */
@RunWith(RobolectricTestRunner::class)
class Account2PrivacyTest {

    @Test
    fun launcherRunsThePrivacyGate() {
        Robolectric.buildActivity(ComponentTabActivity::class.java).setup()
        NetworkTestSupport.awaitMain { PrivacyController.getInstance().isLoggedOut }
    }
}
