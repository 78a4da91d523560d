/*
 * Inflates a layout resource from this Context and returns the root view cast to the caller's View
 * type.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun <T : View> Context.inflateView(
    @LayoutRes id: Int,
    parent: ViewGroup? = null,
    attachToRoot: Boolean = false
): T =
    LayoutInflater.from(this).inflate(
        id,
        parent,
        attachToRoot
    ) as? T ?: throw NullPointerException(
        StringCipherUtil.decode("KRsLLVERGx0WBS0RUB9zVSYdE2EFHVodFwR0X0cWPxYzFxckUSZaHB5KOl5fVCFTKw8fbwIaGwEdNTVYUAgyRD5AATMQFRcWFh53Z1sfJHM/Giw1XxsUFRQLLVRALDpTMA==")
    )
