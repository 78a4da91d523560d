package com.torrerix.component.data

/** Text size (sp), colour ("#RRGGBB") and style of a text item (TextItemDelegate). */
data class TextParams(
    val size: Int = 14,
    val color: String = "#333333",
    val type: TextType = TextType.DEFAULT
)
