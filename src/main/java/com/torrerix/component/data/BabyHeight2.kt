package com.torrerix.component.data

/** The parents' heights (cm) the child height calculator is given. */
data class BabyHeight2(val manHeight: String, val mateHeight: String)
