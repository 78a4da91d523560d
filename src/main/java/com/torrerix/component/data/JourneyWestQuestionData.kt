package com.torrerix.component.data

/** One quiz question: its text, its options and the right option. */
data class JourneyWestQuestionData(
    var question: String = "",
    var options: List<String> = emptyList(),
    var answer: String = ""
)
