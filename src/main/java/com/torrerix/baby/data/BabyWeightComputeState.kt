package com.torrerix.baby.data

/** The fetal weight calculator's result and the measurements it came from. */
data class BabyWeightComputeState(
    val weight: Float,
    val weightList: ArrayList<BabyWeightComputeData>
)
