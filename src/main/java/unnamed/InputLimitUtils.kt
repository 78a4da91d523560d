package unnamed

import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText

/** Limits what an input takes. */
object InputLimitUtils {

    /**
     * Lets [editText] take only a decimal number of at most [integerDigits] digits before the point
     * and [decimalDigits] after it; an edit that would break this is refused.
     */
    @JvmStatic
    fun setDecimalLimit(editText: EditText, integerDigits: Int, decimalDigits: Int) {
        val pattern = Regex("\\d{0,$integerDigits}(\\.\\d{0,$decimalDigits})?")
        editText.filters = arrayOf(InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int ->
            val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
            if (pattern.matches(result)) null else ""
        })
    }
}
