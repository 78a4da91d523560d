package com.torrerix.baby.data

/** One care record: its kind, when, how long it lasted in minutes (-1 when not given) and a note. */
data class ChildrenRecordData(
    val type: ChildrenRecordType,
    val time: Long,
    val lastTime: Int,
    val other: String
)
