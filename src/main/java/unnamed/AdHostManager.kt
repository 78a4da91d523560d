/*
 * Holds one process-wide host the ad code calls back into; the host supplies app key, version,
 * sound and debug flags, builds fragments for a URL, and takes lifecycle, visibility and video
 * controls.
 */
package unnamed

import androidx.fragment.app.Fragment

object AdHostManager {
    var host: AdHost? = null
        set(value) {
            field = value
        }

    interface AdHost {
        /**
         * 用户注销
         */
        fun logout()

        /**
         * These lifecycle hooks default to doing nothing, so a host overrides only those it needs.
         */
        fun onHostPause() {
        }

        fun onHostResume() {
        }

        fun onHostDestroy() {
        }

        val appKey: String

        /**
         * @param url 链接
         * @param delayLoad 是否延迟加载
         */
        fun createFragment(url: String, delayLoad: Boolean): Fragment

        val fragment: Fragment?
            get() = null

        val isSoundEnabled: Boolean

        val versionName: String

        fun onHostShown()
        fun onHostHidden()

        fun pauseVideo()
        fun resumeVideo()

        /**
         * debug是否开启
         */
        fun isDebug(): Boolean
    }
}
