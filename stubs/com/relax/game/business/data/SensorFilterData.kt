// Stand-in for the maker's business SDK bean com.relax.game.business.data.SensorFilterData, which no registry serves.
package com.relax.game.business.data

/**
 * The server's answer that says which Sensors events to hold back: per event name, the filters that
 * apply once the user is old enough, each with lists of property rules.
 */
class SensorFilterData {
    val code: Int = 0
    val data: Data? = null

    class Data {
        val map: Map<String, List<Filter>>? = null
    }

    class Filter {
        val userInitDays: Int = 0
        val profileList: List<List<Profile>>? = null
    }

    class Profile {
        val name: String = ""
        val list: List<String>? = null
        val rule: String = ""
    }
}
