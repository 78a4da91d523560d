/*
 * Registered through AutoService as a RevisionProvider, it reports revision 3.6.0 and supplies V36
 * as its info.
 */
package unnamed

import com.android.repository.Revision
import com.didiglobal.booster.android.gradle.v3_6.V36
import com.google.auto.service.AutoService

@AutoService(RevisionProvider::class)
class BoosterVersionProvider : RevisionProvider {
    private val revision = Revision(3, 6, 0)

    override fun getRevision(): Revision {
        return revision
    }

    override fun getInfo() = V36

}
