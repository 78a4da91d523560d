package com.torrerix.component.data

/** A duration counted in hours, in minutes and in seconds (TimeUtils2.durationBetween). */
data class TimeInfoDouble(
    val hours: Double,
    val minutes: Double,
    val seconds: Double
)
