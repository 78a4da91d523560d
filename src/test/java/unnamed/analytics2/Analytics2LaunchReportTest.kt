package unnamed.analytics2

import com.ju.lang.ad.TorreRixAdSdk
import com.torrerix.component.activity.ComponentTabActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.NetworkTestSupport
import unnamed.PushConfigProvider
import java.util.Collections

/** The launch report: the start's SDK set-up (initWithPrivacy, as the Application calls it) sends it through the configuration module. */
@RunWith(RobolectricTestRunner::class)
class Analytics2LaunchReportTest {

    @After
    fun tearDown() = NetworkTestSupport.resetModules()

    @Test
    fun startReportsTheLaunchThroughTheConfigModule() {
        val reported = Collections.synchronizedList(mutableListOf<JSONObject>())
        NetworkTestSupport.replaceConfigModule(object : PushConfigProvider() {
            override fun reportEvent(event: String, properties: JSONObject) {
                reported.add(properties)
            }
        })
        val sdk = TorreRixAdSdk.instance
        sdk.initWithPrivacy(RuntimeEnvironment.getApplication(), sdk.buildParams { launchActivity = ComponentTabActivity::class.java })
        NetworkTestSupport.awaitMain { reported.isNotEmpty() }
        assertTrue(reported[0].length() > 0)
    }
}
