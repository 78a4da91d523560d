package com.torrerix.component.data

/** The child's blood types that two parents' types can give, and those they cannot. */
data class BloodData(val possible: String, val impossible: String)
