package com.ju.lang.web.page.data

import com.chad.library.adapter.base.entity.MultiItemEntity

/** One cell of the luck-draw grid: a prize (viewType 0) or the draw button in the middle (viewType 1). */
data class TorreRixPacketLuckItemData(
    val viewType: Int = 0,
    var withdrawAmount: String? = null,
    var type: Int = 0
) : MultiItemEntity {
    override val itemType: Int
        get() = viewType
}
