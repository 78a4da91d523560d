package com.torrerix.page_step.data

import com.torrerix.component.data.BaseJsonViewData

/** The play-time page's JSON: its title and the reward images (to claim, claimed, not yet reached). */
class GameTimeViewData(
    var titleUrl: String? = "",
    var rewardUrl: String? = "",
    var haveRewardUrl: String? = "",
    var unRewardUrl: String? = ""
) : BaseJsonViewData()
