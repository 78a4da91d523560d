package com.torrerix.component.jsonview.bean

/** A widget of a JSON page: its widget name or class name, its properties and its child widgets. */
data class WidgetBean(
    val widget: String = "",
    val properties: List<PropertyBean>? = null,
    val children: List<WidgetBean>? = null
)
