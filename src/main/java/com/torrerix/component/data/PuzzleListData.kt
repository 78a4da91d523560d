package com.torrerix.component.data

/** One puzzle picture of the list the widget hands, as it came, to its page_step fragment (PuzzleFragment). */
data class PuzzleListData(var puzzleUrl: String? = "")
