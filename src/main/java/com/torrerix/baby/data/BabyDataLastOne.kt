package com.torrerix.baby.data

/** The growth guide read from the app's assets: one page an age group. */
class BabyDataLastOne(val ageGroups: List<AgeGroup> = emptyList())
