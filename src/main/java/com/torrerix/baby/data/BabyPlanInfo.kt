package com.torrerix.baby.data

/**
 * One plan of a day of the pregnancy calendar: its kind ([title]), what to do ([plan]), where
 * ([address]) and a note ([ohter]). The empty plan stands for "add a plan".
 */
data class BabyPlanInfo(
    var name: String,
    var date: String,
    var time: String,
    var period: String
) {
    val title: String get() = name
    val plan: String get() = date
    val address: String get() = time
    val ohter: String get() = period
}
