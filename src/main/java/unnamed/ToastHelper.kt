package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** Shows a short message for the given number of milliseconds. */
object ToastHelper {

    @JvmStatic
    fun getInstance(): ToastHelper = this

    fun show(context: Context, text: CharSequence?, durationMs: Long) {
        val toast = Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT)
        toast.show()
        Handler(Looper.getMainLooper()).postDelayed({ toast.cancel() }, durationMs)
    }

    fun show3(context: Context, text: CharSequence?, durationMs: Long) = show(context, text, durationMs)

    fun showToast(context: Context, text: CharSequence?, durationMs: Long) = show(context, text, durationMs)

    /** The message on the app's context, for the toast's own short time. */
    fun show(text: CharSequence?) {
        val context = SdkFacade.getContext() ?: return
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
