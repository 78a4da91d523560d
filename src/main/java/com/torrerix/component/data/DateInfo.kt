package com.torrerix.component.data

/** A picked date: the year, the month counted from 0 (as Calendar does) and the day of the month. */
class DateInfo(val year: Int, month: Int, day: Int) {
    val monthOfYear: Int = month
    val dayOfMonth: Int = day
}
