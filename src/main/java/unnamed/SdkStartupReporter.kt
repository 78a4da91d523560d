/*
 * Reports code 12594 to the ad SDK while BallStateStore's switch is off, then sets its flag.
 */
package unnamed

import com.ju.lang.ad.TorreRixAdSdk

object SdkStartupReporter {
    fun reportOnce() {
        val store = BallStateStore
        if (!store.isSwitchOn()) {
            TorreRixAdSdk.getLazyInstance()
                .reportCode(12594, StringCipherUtil.decode("dg=="))
            store.setHasFlag(true)
        }
    }
}
