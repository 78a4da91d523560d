package com.page.travel.bean

/** A travel project; TravelProjectStore keeps the list of them and matches them by [travelProjectId]. */
data class TravelProjectBean(
    var travelProjectId: String? = null
)
