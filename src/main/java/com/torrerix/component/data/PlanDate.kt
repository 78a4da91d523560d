package com.torrerix.component.data

/** A day of the week planner: year, month, day of month and day of week. */
data class PlanDate(
    val year: Int,
    val month: Int,
    val day: Int,
    val week: Int
)
