package com.torrerix.component.data

/** The typeface style of a text item (TextItemDelegate). */
enum class TextType {
    DEFAULT,
    BOLD,
    ITALIC
}
