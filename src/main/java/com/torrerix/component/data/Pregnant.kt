package com.torrerix.component.data

/** The due date the pregnancy calculator found and the weeks of pregnancy so far. */
data class Pregnant(val dueDate: String, val week: String)
