/*
 * Pairs a possibly null Uri with whether the load succeeded.
 */
package unnamed

import android.net.Uri

data class LoadResult(
    val uri: Uri?,
    val isSuccess: Boolean
)
