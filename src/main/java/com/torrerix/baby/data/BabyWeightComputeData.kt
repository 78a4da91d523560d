package com.torrerix.baby.data

/** One measurement of the fetal weight calculator: its icon, name, unit, hint and the value entered. */
data class BabyWeightComputeData(
    var iv: String,
    val title: String,
    val unit: String,
    val statement: String,
    var length: String = ""
)
