package com.ju.lang.adsdk

import android.content.Intent
import android.os.Looper
import android.view.View
import app.network.NetworkChangeReceiver
import com.ju.lang.ad.TorreRixAdSdk
import com.ju.lang.ad.web.TorreRixSdkWebFragment
import com.ju.lang.ad.web.TorreRixSdkWebView
import com.torrerix.component.TorreRixApplication
import com.torrerix.component.activity.ComponentTabActivity
import unnamed.testing.MmkvTestShadow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.SdkFacade
import unnamed.StringCipherUtil

/** The program's start hands the ad SDK its parameters: TorreRixAdSdk.initWithPrivacy from the Application. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MmkvTestShadow::class])
class AdSdkStartTest {

    private fun launcher(url: String? = null): ComponentTabActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ComponentTabActivity::class.java)
        url?.let { intent.putExtra(StringCipherUtil.decode(""), it) }
        val activity = Robolectric.buildActivity(ComponentTabActivity::class.java, intent).setup().get()
        val decor = activity.window.decorView
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun theApplicationStartsTheAdSdk() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is TorreRixApplication)
        assertTrue(TorreRixAdSdk.instance.isInitialized())
        assertSame(app, SdkFacade.getApp())
        // LaunchReporter's start in the main process listens to network changes
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver is NetworkChangeReceiver })
    }

    /** After the start the facade serves the pages: its ad store makes the ads that the position managers load, and its device ids carry the app's device id. */
    @Test
    fun theStartedSdkServesAdsAndDeviceIds() {
        val sdk = TorreRixAdSdk.getLazyInstance()
        val activity = launcher()
        assertNotNull(sdk.getStore().createRewardVideoAd(activity))
        assertEquals(SdkFacade.getDeviceId(activity), sdk.getAdConfig()!!.deviceid)
    }

    /** The SDK web page opens by its route from the launcher and takes the app's web view from its layout. */
    @Test
    fun theSdkWebPageOpensByItsRouteWithTheAppsWebView() {
        val activity = launcher("page://" + TorreRixSdkWebFragment::class.java.name)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<TorreRixSdkWebFragment>().single()
        assertTrue(page.webView is TorreRixSdkWebView)
        assertTrue(page.webView!!.isAttachedToWindow)
        assertFalse(activity.isFinishing)
    }
}
