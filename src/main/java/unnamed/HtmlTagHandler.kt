package unnamed

import android.graphics.Typeface
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import org.xml.sax.XMLReader

/**
 * Handles the payment texts' own emphasis tag, which Html does not know: the text inside it is shown bold
 * and larger. Other unknown tags are left as plain text.
 */
class HtmlTagHandler : Html.TagHandler {

    private val starts = ArrayDeque<Int>()

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        if (!tag.equals(StringCipherUtil.encode(""), ignoreCase = true)) return
        if (opening) {
            starts.addLast(output.length)
        } else if (starts.isNotEmpty()) {
            val start = starts.removeLast()
            if (start < output.length) {
                output.setSpan(StyleSpan(Typeface.BOLD), start, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                output.setSpan(RelativeSizeSpan(1.3f), start, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
