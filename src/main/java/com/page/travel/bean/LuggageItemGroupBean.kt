package com.page.travel.bean

/** The luggage of one group, as LuggageExpandableAdapter shows it. */
data class LuggageItemGroupBean(
    var typeName: String? = null,
    var allNum: Int = 0,
    var childList: MutableList<LuggageItemBean>? = null
)
