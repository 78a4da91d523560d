package com.torrerix.component.data

/** The JSON the widget hands, as it came, to its page_step fragment (GameTimeFragment): title and reward images. */
class GameTimeViewData(
    var titleUrl: String? = "",
    var rewardUrl: String? = "",
    var haveRewardUrl: String? = "",
    var unRewardUrl: String? = ""
) : BaseJsonViewData()
