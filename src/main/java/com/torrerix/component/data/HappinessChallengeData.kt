package com.torrerix.component.data

/** A line of the happiness challenge list; [isSelected] is non-empty once it is starred. */
data class HappinessChallengeData(
    val name: String,
    var isSelected: String = ""
)
