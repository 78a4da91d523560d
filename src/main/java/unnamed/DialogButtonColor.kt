/*
 * Recolors an AlertDialog's positive and negative button text from color resources.
 */
package unnamed

import android.content.DialogInterface
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.github.dhaval2404.colorpicker.R

fun AlertDialog.applyButtonColors() {
    val positiveColor = ContextCompat.getColor(context, R.color.positiveButtonTextColor)
    // getButton may return null, for example before the dialog is shown; the safe call then skips
    // the recolor.
    getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(positiveColor)

    val negativeColor = ContextCompat.getColor(context, R.color.negativeButtonTextColor)
    getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(negativeColor)
}
