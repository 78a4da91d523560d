package com.torrerix.baby.data

/** The child of the record widget: name, birth day and the times of the last feed, drink and sleep. */
data class ChildrenData(
    var name: String,
    var bornDate: Long,
    var milkDate: Long,
    var waterDate: Long,
    var sleepDate: Long
)
