package com.torrerix.component.jsonview.bean

/** One property of a JSON page widget: its name, how its value is given (type) and the value. */
data class PropertyBean(
    val name: String = "",
    val type: String = "",
    val value: String = ""
)
