package com.page.travel.bean

/** One stop of a day's itinerary. */
data class JourneyItemBean(
    var journeyProjectId: String? = null
)
