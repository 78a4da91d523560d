/*
 * Pairs a possibly null Uri with whether the pick succeeded.
 */
package unnamed

import android.net.Uri

data class PickResult(
    val uri: Uri?,
    val isSuccess: Boolean
)
