/*
 * Captures the SDK's target activity class and the new-task flag when constructed.
 */
package unnamed

import android.content.Intent
import com.valmefen.dong.LingDongSdk

class ClassConfig {
    var targetClass: Class<*>?
    var flags: Int

    init {
        this.targetClass = LingDongSdk.Companion.targetActivityClass()
        // The new-task flag lets the activity start from a non-activity context.
        this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
}
