/*
 * Toggles a view between shown and GONE, so hidden views take no layout space.
 */
package unnamed

import android.view.View

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
