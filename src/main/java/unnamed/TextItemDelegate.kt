/*
 * Renders plain strings, or (String, Boolean) pairs, as single text rows for a delegate-based
 * list. matches picks the items this delegate handles, and onCreateViewHolder inflates
 * item_only_text and sizes the row from the height and width settings. bind then fills in the
 * text, background and text style. For a pair, the Boolean picks selectParams when true and
 * commonParams when false, while a bare string always uses commonParams. All settings are fixed at
 * construction, so every row from one instance shares them.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.torrerix.component.R
import com.torrerix.component.adapter.SizeType
import com.torrerix.component.adapter.TextViewHolder
import com.torrerix.component.data.TextParams
import com.torrerix.component.data.TextType

/**
 * heightValue and widthValue go straight into LayoutParams, so they are pixels, and they are read
 * only with SizeType.CUSTOM. The single backGround Drawable instance is assigned to every row that
 * is bound.
 */
class TextItemDelegate(
    private val heightType: SizeType = SizeType.MATCH_PARENT,
    private val heightValue: Int = 0,
    private val widthType: SizeType = SizeType.MATCH_PARENT,
    private val widthValue: Int = 0,
    private val backGround: Drawable? = null,
    private val commonParams: TextParams = TextParams(),
    private val selectParams: TextParams = TextParams()
) : ItemViewDelegate<Any, TextViewHolder> {
    /**
     * Element types are checked at runtime because generic types are erased: Pair("a", true)
     * matches, Pair("a", 1) does not.
     */
    override fun matches(item: Any): Boolean {
        return item is String || (item is Pair<*, *> && item.first is String && item.second is Boolean)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_only_text
    }

    override fun onCreateViewHolder(parent: ViewGroup): TextViewHolder {
        // Inflating with the parent but without attaching gives the view layout params from the
        // row root, which the lines below then overwrite.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_only_text, parent, false)
        val layoutParams = view.layoutParams
        layoutParams.height = when(heightType) {
            SizeType.MATCH_PARENT -> {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
            SizeType.WRAP_CONTENT -> {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
            SizeType.CUSTOM -> {
                // A custom size of 0 falls back to wrap_content
                if (heightValue == 0) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    heightValue
                }
            }
        }
        // Width follows the same rule as height: CUSTOM with widthValue 0 gives WRAP_CONTENT, and
        // with 240 gives 240 pixels.
        layoutParams.width = when(widthType) {
            SizeType.MATCH_PARENT -> {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
            SizeType.WRAP_CONTENT -> {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
            SizeType.CUSTOM -> {
                if (widthValue == 0) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    widthValue
                }
            }
        }
        return TextViewHolder(view)
    }

    /**
     * An item matching neither branch leaves the holder unchanged, including any text left from
     * its previous bind.
     */
    override fun bind(holder: TextViewHolder, item: Any, position: Int, context: Context) {
        if (item is String) {
            holder.textView.text = item
            // When backGround is null, the recycled view keeps whatever background it already had.
            backGround?.apply {
                holder.textView.background = this
            }
            commonParams.let {
                // Setting textSize through the property uses scaled pixels, so a size of 14 gives
                // 14sp.
                holder.textView.textSize = it.size.toFloat()
                // Color.parseColor throws IllegalArgumentException for a colour string it cannot
                // parse, which makes the bind fail.
                holder.textView.setTextColor(Color.parseColor(it.color))
                holder.textView.typeface = when (it.type) {
                    TextType.DEFAULT -> {
                        Typeface.DEFAULT
                    }
                    TextType.BOLD -> {
                        Typeface.DEFAULT_BOLD
                    }
                    TextType.ITALIC -> {
                        Typeface.defaultFromStyle(Typeface.ITALIC)
                    }
                }
            }
        } else if (item is Pair<*, *> && item.first is String && item.second is Boolean) {
            // The casts here cannot fail because the condition above has already checked both
            // element types.
            holder.textView.text = item.first as String
            backGround?.apply {
                holder.textView.background = this
            }
            // Selected items use selectParams, the others commonParams
            (item.second as Boolean).let { isLight ->
                if (isLight) {
                    selectParams.let {
                        holder.textView.textSize = it.size.toFloat()
                        holder.textView.setTextColor(Color.parseColor(it.color))
                        holder.textView.gravity = Gravity.CENTER
                        holder.textView.typeface = when (it.type) {
                            TextType.DEFAULT -> Typeface.DEFAULT
                            TextType.BOLD -> Typeface.DEFAULT_BOLD
                            TextType.ITALIC -> Typeface.defaultFromStyle(Typeface.ITALIC)
                        }
                    }
                } else {
                    commonParams.let {
                        holder.textView.textSize = it.size.toFloat()
                        holder.textView.setTextColor(Color.parseColor(it.color))
                        holder.textView.gravity = Gravity.CENTER
                        holder.textView.typeface = when (it.type) {
                            TextType.DEFAULT -> Typeface.DEFAULT
                            TextType.BOLD -> Typeface.DEFAULT_BOLD
                            TextType.ITALIC -> Typeface.defaultFromStyle(Typeface.ITALIC)
                        }
                    }
                }
            }
        }
    }

}
