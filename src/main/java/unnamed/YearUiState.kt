package unnamed

/** The state of the year picker that WeekPlanState carries. */
class YearUiState
