/*
 * Registers through AutoService a RevisionProvider that reports revision 3.3.0 and supplies V33 as
 * its variant helper.
 */
package unnamed

import com.android.repository.Revision
import com.didiglobal.booster.android.gradle.v3_3.V33
import com.google.auto.service.AutoService

@AutoService(RevisionProvider::class)
class BoosterPluginProvider : RevisionProvider {
    private val supportedRevision = Revision(3, 3, 0)

    override fun getRevision(): Revision = supportedRevision
    override fun getInfo(): VariantHelper = V33
}
