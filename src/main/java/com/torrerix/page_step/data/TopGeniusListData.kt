package com.torrerix.page_step.data

/** One game of the game centre: its texts, icon and the url it opens. */
class TopGeniusListData(
    var title: String? = "",
    var content: String? = "",
    var iv: String? = "",
    var jumpUrl: String = ""
)
