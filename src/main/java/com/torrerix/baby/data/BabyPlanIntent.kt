package com.torrerix.baby.data

import android.content.Context

/** What the user asks of the plan calendar. */
sealed class BabyPlanIntent {
    object Refresh : BabyPlanIntent()
    class IsMovement(val isMovement: Boolean, val context: Context) : BabyPlanIntent()
    class SelectDate(val date: Long, val context: Context) : BabyPlanIntent()
    class SelectCalendarDate(val date: Long, val context: Context) : BabyPlanIntent()
    class PlanAdd(val context: Context) : BabyPlanIntent()
}
