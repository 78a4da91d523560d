/*
 * Registered through AutoService as a RevisionProvider that reports revision 4.0.0 and returns a
 * helper object from V40 as its VariantHelper.
 */
package unnamed

import com.android.repository.Revision
import com.didiglobal.booster.android.gradle.v4_0.V40
import com.google.auto.service.AutoService

@AutoService(RevisionProvider::class)
class CacheBoosterPlugin : RevisionProvider {
    private val revisionValue = Revision(4, 0, 0)

    override fun getRevision(): Revision {
        return revisionValue
    }

    override fun getInfo(): VariantHelper {
        return V40.`〇Oooflbb`
    }


}
