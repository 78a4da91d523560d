package com.page.travel.bean

/** One spending record of a travel project. */
data class ChildBean(
    var travelProjectId: String? = null,
    var recordId: String? = null,
    var name: String? = null,
    var recordRemark: String? = null,
    var money: String? = null,
    var iconId: Int? = null
)
