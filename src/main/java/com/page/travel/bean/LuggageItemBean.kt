package com.page.travel.bean

/** One piece of luggage of a travel project; [organized] is 1 once it is packed. [typeName] is its group. */
data class LuggageItemBean(
    var travelProjectId: String? = null,
    var luggageName: String? = null,
    var organized: Int = 0,
    var typeName: String? = null
)
