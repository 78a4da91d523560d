package com.torrerix.component.data

/** The score keeper's data: which kind of match it keeps (1 plain score, 2 timed with fouls, 3 with fouls and points). */
class WinScoreKeepingViewData(
    var keepingType: Int = 0
) : BaseJsonViewData()
