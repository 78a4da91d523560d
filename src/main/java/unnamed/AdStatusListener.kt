/*
 * Declares a callback that is handed each new ad state as it changes.
 */
package unnamed

import com.ju.lang.ad.constants.TorreRixAdState

interface AdStatusListener {
    fun onAdStatusChanged(adStatus: TorreRixAdState)
}
