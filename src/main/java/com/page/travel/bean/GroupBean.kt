package com.page.travel.bean

/** A group of spending records (one [time]) with its total [money]. */
data class GroupBean(
    var time: String? = null,
    var money: String? = null,
    var childList: MutableList<ChildBean>? = null
)
