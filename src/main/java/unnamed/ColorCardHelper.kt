/*
 * Sets up color-picker cells by inflating the cell, shaping its CardView and filling it with a hex
 * color.
 */
package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView

import com.github.dhaval2404.colorpicker.R
import com.github.dhaval2404.colorpicker.model.ColorShape

object ColorCardHelper {
    fun inflateItem(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(
            R.layout.adapter_material_color_picker,
            parent,
            false
        )
    }

    fun setCardShape(cardView: CardView, colorShape: ColorShape) {
        // Only SQAURE sets a radius; other shapes keep the layout's radius.
        if (colorShape == ColorShape.SQAURE) {
            cardView.radius =
                cardView.context.resources.getDimension(R.dimen.color_card_square_radius)
        }
    }

    fun setCardColor(cardView: CardView, hexColor: String) {
        // parseColor throws IllegalArgumentException on an unparseable string.
        cardView.setCardBackgroundColor(Color.parseColor(hexColor))
    }
}
