package com.torrerix.baby.data

/** One age group of the growth guide: average height and weight, and what a child can do by then. */
class AgeGroup(
    val age: String = "",
    val averageHeightCm: String = "",
    val averageWeightKg: String = "",
    val description: String = "",
    val milestones: Milestones = Milestones()
)
