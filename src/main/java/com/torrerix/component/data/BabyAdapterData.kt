package com.torrerix.component.data

/** One feeding, sleep or water record of the baby: its kind ([name]), icon, times and note ([ohter]). */
data class BabyAdapterData(
    var name: String? = null,
    var imgUrl: String? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var ohter: String? = null
)
