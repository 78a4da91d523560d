package com.torrerix.component.const_

/** How a JSON page list (JsonListView) lays out its items: a vertical or horizontal list, or a grid of three or four columns. */
enum class JsonListType {
    VERTICAL,
    HORIZONTAL,
    GRID,
    GRID_FOUR_COLUMN
}
