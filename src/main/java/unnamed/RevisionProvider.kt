/*
 * Supplies a repository Revision together with a VariantHelper through read-only properties.
 */
package unnamed

import com.android.repository.Revision

interface RevisionProvider {

  val revision: Revision
  val info: VariantHelper
}
