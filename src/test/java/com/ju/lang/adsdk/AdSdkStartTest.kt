package com.ju.lang.adsdk

import app.network.NetworkChangeReceiver
import com.ju.lang.ad.TorreRixAdSdk
import com.torrerix.component.TorreRixApplication
import unnamed.testing.MmkvTestShadow
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.SdkFacade

/** The program's start hands the ad SDK its parameters: TorreRixAdSdk.initWithPrivacy from the Application. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MmkvTestShadow::class])
class AdSdkStartTest {

    @Test
    fun theApplicationStartsTheAdSdk() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is TorreRixApplication)
        assertTrue(TorreRixAdSdk.instance.isInitialized())
        assertSame(app, SdkFacade.getApp())
        // LaunchReporter's start in the main process listens to network changes
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver is NetworkChangeReceiver })
    }
}
