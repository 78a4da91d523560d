/*
 * Declares the contract for a manager that tracks activity pause and resume, reports data and
 * status to lifecycle observers, checks data, supplies style data by type, applies parameter
 * config maps and shows once ready.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.Observer
import com.valmefen.dong.data.LingDongParamConfigData
import com.valmefen.dong.data.LingDongStyleData

public interface LingDongManager {

    /**
     * init and release default to no-ops, so an implementation overrides them only when it needs
     * setup or cleanup.
     */
    public fun init() {}

    public fun release() {}

    public fun onActivityPause(activity: Activity)

    public fun onActivityResumed(activity: Activity)

    public fun observeData(observer: Observer<Any>)

    public fun observeStatus(observer: Observer<Any>)

    public fun checkData(data: Any): Boolean

    public fun getStyleData(type: String): LingDongStyleData?

    public fun getActivityClass(): Class<*>?

    public fun isShowing(): Boolean

    public fun isEnabled(): Boolean

    public fun show()

    public fun addReadyCallback(callback: () -> Unit)

    public fun applyParamConfig(keyMap: HashMap<String, LingDongParamConfigData>?)

    public fun register(clazz: Class<*>)
}
