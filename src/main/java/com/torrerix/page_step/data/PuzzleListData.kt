package com.torrerix.page_step.data

/** One picture the jigsaw can be made of. */
class PuzzleListData(var puzzleUrl: String? = "")
