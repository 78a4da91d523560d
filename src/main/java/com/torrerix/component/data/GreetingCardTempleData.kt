package com.torrerix.component.data

import java.io.Serializable

/** The templates of the greeting-card editor. */
class GreetingCardTempleData {

    /** One template: the card's background image. */
    data class TempleData(var templeBgImg: String? = "") : Serializable
}
