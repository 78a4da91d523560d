package com.torrerix.component.data

/** This month as DateTimeUtils.getCalendarInfo sees it. */
data class DateInfoWalk(
    val formattedDate: String,
    val today: Int,
    val lastDayOfMonth: Int,
    val monthList: List<Int>,
    val firstDayOfWeek: Int
)
