/*
 * Immutable state for a week plan view: selected date, picker state, and dates and plans for last,
 * this and next week, changed through copy().
 */
package unnamed

import com.torrerix.component.data.Plan
import com.torrerix.component.data.PlanDate

/**
 * Every field has a default, so WeekPlanState() is idle with all week lists empty.
 */
data class WeekPlanState(
    val activeComponent: OrderState = OrderState.Idle,
    val selectedPlanDate: PlanDate = PlanDate(2024, 1, 1, 1),
    val pickerUiState: YearUiState = YearUiState(),
    val thisWeekDate: List<PlanDate> = emptyList(),
    val lastWeekDate: List<PlanDate> = emptyList(),
    val nextWeekDate: List<PlanDate> = emptyList(),
    val lastWeek: List<Plan> = emptyList(),
    val thisWeek: List<Plan> = emptyList(),
    val nextWeek: List<Plan> = emptyList()
)
