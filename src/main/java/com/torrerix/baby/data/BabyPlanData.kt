package com.torrerix.baby.data

/** A day of the pregnancy calendar: its plans and whether the baby moved that day. */
data class BabyPlanData(
    var planList: MutableList<BabyPlanInfo>,
    var isMovement: Boolean,
    var date: Long
)
