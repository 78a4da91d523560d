package com.torrerix.component.widgets

import android.graphics.Color
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Static
import org.robolectric.util.reflector.Reflector.reflector

/**
 * The colours the code names by hidden strings arrive here empty; under test an empty colour
 * string reads as grey, so that the pages that parse them can be run. Any other string parses as usual.
 */
@Implements(Color::class)
class ComponentShadowColor {
    companion object {
        @JvmStatic
        @Implementation
        fun parseColor(colorString: String): Int =
            if (colorString.isEmpty()) Color.GRAY else reflector(ColorReflector::class.java).parseColor(colorString)
    }

    @ForType(Color::class)
    interface ColorReflector {
        @Static
        @Direct
        fun parseColor(colorString: String): Int
    }
}
