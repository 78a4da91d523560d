package com.torrerix.baby.data

/** What the user asks of the fetal weight calculator. */
sealed class BabyWeightComputeIntent {
    class ComputeBabyWeight(val babyWeightList: List<BabyWeightComputeData>) : BabyWeightComputeIntent()
    object Refresh : BabyWeightComputeIntent()
    object DownLoad : BabyWeightComputeIntent()
}
