package com.torrerix.baby.data

/** One thing of the baby's shopping list: its name, how many and in what unit; [isChecked] once chosen. */
data class BabyUtilData(
    val item: String,
    var isChecked: Boolean,
    val quantity: Int,
    val unit: String
)
