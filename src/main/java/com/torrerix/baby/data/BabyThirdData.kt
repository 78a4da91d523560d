package com.torrerix.baby.data

/** A milestone of a timeline entry: its day [time] and its [name]; [ten] numbers a pregnancy week. */
data class BabyThirdData(
    val time: String,
    val name: String,
    val ten: Int? = null
)
