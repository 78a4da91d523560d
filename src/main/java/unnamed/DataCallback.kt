/*
 * Receives a BaseData result, which may be null, from a data request.
 */
package unnamed

import com.relax.game.data.bean.BaseData

interface DataCallback {
    fun callback(data: BaseData?)
}
