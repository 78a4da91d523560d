package com.torrerix.baby.data

/** What the plan calendar shows: the selected day, its movement mark, the stored start day and its plans. */
data class BabyPlanState(
    val date: Long,
    val isMovement: Boolean,
    val timestamp: Long,
    val babyPlanData: BabyPlanData
)
