package com.page.travel.bean

/** One day of a travel project's itinerary, stored under the project's id. */
data class ProjectDayItemBean(
    var travelProjectId: String? = null,
    var day: Int? = null,
    var journeyItemList: MutableList<JourneyItemBean>? = null
)
