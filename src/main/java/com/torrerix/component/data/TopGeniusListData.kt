package com.torrerix.component.data

/** One game of the list the widget hands, as it came, to its page_step fragment (TopGeniusGameFragment): its texts, icon and url. */
data class TopGeniusListData(
    var title: String? = "",
    var content: String? = "",
    var iv: String? = "",
    var jumpUrl: String = ""
)
