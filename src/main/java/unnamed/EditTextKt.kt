/*
 * Extensions for AppCompatEditText: one wraps optional lambdas in a TextWatcher, and the others
 * set numeric or decimal input types and replace the view's input filters.
 */
package unnamed

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText

fun AppCompatEditText.setTextChangedListener(
    beforeChange: ((text: CharSequence?, start: Int, count: Int, after: Int) -> Unit)? = null,
    onChange: ((text: CharSequence?, start: Int, before: Int, count: Int) -> Unit)? = null,
    afterChange: ((text: Editable?) -> Unit)? = null
) {

    // Each call adds another watcher rather than replacing an earlier one, and a null lambda makes
    // that callback do nothing.
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            beforeChange?.invoke(text, start, count, after)
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            onChange?.invoke(text, start, before, count)
        }

        override fun afterTextChanged(text: Editable?) {
            afterChange?.invoke(text)
        }
    })
}

fun AppCompatEditText.setNumericInputType() {
    inputType = InputType.TYPE_CLASS_NUMBER
}

fun AppCompatEditText.setMaxLength(length: Int) {
    // Assigning filters replaces every existing filter, including those set by setDecimalFilter.
    filters = arrayOf(InputFilter.LengthFilter(length))
}

fun AppCompatEditText.setDecimalFilter(xiaoShuDian: Int, maxLength: Int) {
    // The decimal input type is set first; then the decimal and length filters replace any earlier
    // filters.
    setDecimalInputType()
    filters = arrayOf(DecimalInputFilter(xiaoShuDian), InputFilter.LengthFilter(maxLength))
}

fun AppCompatEditText.setDecimalInputType() {
    inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
}
