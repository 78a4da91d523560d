package com.torrerix.component.data

/** The five-in-a-row guide's data: which chapter of the guide (1 to 4) it lists. */
class StepFiveGuideViewData(
    var chessType: Int = 0
) : BaseJsonViewData()
