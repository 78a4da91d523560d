/*
 * Mutable record of one ad's identity, price, error text and load and click flags; state and type
 * start at UN_KNOW and ERROR.
 */
package unnamed

import com.ju.lang.ad.constants.TorreRixAdState
import com.ju.lang.ad.constants.TorreRixAdType

class AdInfo3 {
    var adId: String? = null
    var adName: String? = null
    var errorMessage: String? = null
    var price: Double? = null
    var state: TorreRixAdState = TorreRixAdState.UN_KNOW
    var type: TorreRixAdType = TorreRixAdType.ERROR
    var loaded: Boolean? = false
    var clicked: Boolean? = false
}
