package com.torrerix.component.adapter

/** How a text item's width or height is set (TextItemDelegate). */
enum class SizeType {
    MATCH_PARENT,
    WRAP_CONTENT,
    CUSTOM
}
