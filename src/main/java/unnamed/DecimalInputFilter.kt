package unnamed

import android.text.InputFilter
import android.text.Spanned

/** Keeps at most [digits] digits after the decimal point of the edited text. */
class DecimalInputFilter(private val digits: Int) : InputFilter {
    override fun filter(
        source: CharSequence, start: Int, end: Int,
        dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
        val point = result.indexOf(".")
        if (point < 0) return null
        if (digits <= 0 || result.indexOf(".", point + 1) >= 0 || result.length - point - 1 > digits) return ""
        return null
    }
}
