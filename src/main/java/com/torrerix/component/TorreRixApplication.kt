package com.torrerix.component

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.ju.lang.ad.TorreRixAdSdk
import com.relax.game.business.api.GameBusinessSdk
import com.relax.game.push.api.GamePushSdk
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.torrerix.component.activity.ComponentTabActivity
import com.valmefen.dong.LingDongSdk
import unnamed.HeartbeatManager
import unnamed.SdkFacade
import unnamed.SensorsTracker

/** The program's start: the Application that the manifest names; it sets up the app-wide context getters, SensorsData (on the server address that SensorsTracker holds), the ad SDK (TorreRixAdSdk.initWithPrivacy, with the heartbeat's timer that schedules its telemetry), the heartbeat, the launch target and push. */
class TorreRixApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        SdkFacade.init(this)
        SensorsDataAPI.startWithConfigOptions(this, SAConfigOptions(SensorsTracker.getEventKey(GameBusinessSdk.isDebug())))
        TorreRixAdSdk.instance.initWithPrivacy(this, TorreRixAdSdk.instance.buildParams {
            launchActivity = ComponentTabActivity::class.java
            plugin = HeartbeatManager.timer
        })
        HeartbeatManager.startHeartbeat()
        LingDongSdk.init(this, ComponentTabActivity::class.java)
        GamePushSdk.init(this, true, false, null)
    }
}
