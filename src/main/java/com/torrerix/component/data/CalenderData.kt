package com.torrerix.component.data

/** The calendar and plan beans: a day of a month grid, and the plans of the plan list with their week of clock-in states. */
class CalenderData {

    /** One cell of a month grid: its day of month, its day-start millis, and whether it belongs to the month before or after. */
    data class Date(
        var day: Int = 0,
        var date: Long = 0L,
        var isGrey: Boolean = false
    )

    /** A day of a plan's week: 0 not yet, 1 clocked in, 2 today (to do), 3 missed. */
    data class State(var isClock: Int = 0)

    /** What a plan is and how it went: total and best run of clocked days, missed days, current run. */
    data class Detail(
        var title: String = "",
        var content: String = "",
        var successDay: Int = 0,
        var maxDay: Int = 0,
        var failDay: Int = 0,
        var lastDay: Int = 0,
        var image: Int = 0,
        var stateList: ArrayList<State> = ArrayList()
    )

    /** A plan, the day it was last looked at (to mark the days missed since), and its clocked and missed days. */
    data class Plan(
        var detail: Detail = Detail(),
        var currentDay: Int = 0,
        var currentWeek: Int = 0,
        var currentMonth: Int = 0,
        var currentYear: Int = 0,
        var clockTrueList: ArrayList<Long> = ArrayList(),
        var clockFalseList: ArrayList<Long> = ArrayList()
    )

    /** The plan page's look, as its JSON gives it: a background image, or a gradient of two colours. */
    data class Config(
        var backgroundImg: String = "",
        var backgroundColor: List<String> = listOf("", "")
    )
}
