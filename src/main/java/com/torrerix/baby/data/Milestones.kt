package com.torrerix.baby.data

/** The skills of an age group of the growth guide. */
class Milestones(
    val eating: String = "",
    val dressing: String = "",
    val grooming: String = "",
    val writing: String = "",
    val walking: String = "",
    val ridingBike: String = "",
    val balance: String = "",
    val skate: String = "",
    val swimming: String = ""
)
