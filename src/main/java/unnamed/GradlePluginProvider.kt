/*
 * Registered with AutoService as a RevisionProvider. It reports revision 4.1.0 and returns the
 * variant helper held by V41.
 */
package unnamed

import com.android.repository.Revision
import com.didiglobal.booster.android.gradle.v4_1.V41
import com.google.auto.service.AutoService

@AutoService(RevisionProvider::class)
class GradlePluginProvider : RevisionProvider {
    private val version = Revision(4, 1, 0)

    override fun getRevision(): Revision {
        return version
    }

    override fun getInfo(): VariantHelper {
        return V41.`〇Oooflbb`
    }
}
