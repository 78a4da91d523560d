package com.torrerix.component.data

/** The baby of the record screens: name, birth day, sex, star sign and picture. */
data class BabyRecordData(
    var name: String? = null,
    var bornDate: String? = null,
    var sex: String? = null,
    var star: String? = null,
    var img: String? = null
)
