package com.torrerix.component.data

/** A clock time that TimeUtils2.parseTimeInfo fills in. */
data class TimeInfo(
    var hour: Int,
    var minute: Int,
    var second: Int
)
