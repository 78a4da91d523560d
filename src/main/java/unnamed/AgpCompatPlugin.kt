/*
 * Registers a RevisionProvider through AutoService that reports revision 3.5.0 and supplies V35 as
 * its VariantHelper.
 */
package unnamed

import com.android.repository.Revision
import com.didiglobal.booster.android.gradle.v3_5.V35
import com.google.auto.service.AutoService

@AutoService(RevisionProvider::class)
class AgpCompatPlugin : RevisionProvider {

    override val revision: Revision = Revision(3, 5, 0)

    override val info: VariantHelper
        get() = V35

}
