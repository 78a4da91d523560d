package com.torrerix.component.data

/** One step of the five-in-a-row guide: its title and a line about it. */
data class StepFiveGuideAdapterData(
    var title: String = "",
    var content: String = ""
)
