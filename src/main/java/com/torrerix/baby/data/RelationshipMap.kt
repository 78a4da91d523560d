package com.torrerix.baby.data

import unnamed.StringCipherUtil

/**
 * The kinship calculator's table: a chain of relations ("mother's elder brother's son"), written as
 * the relations' codes joined in order, names the title one calls that relative.
 */
class RelationshipMap {

    private val titles: Map<String, String> = mapOf(
        // one step: father, mother, husband, wife, son, daughter, elder and younger brother and sister
        StringCipherUtil.encode("") to StringCipherUtil.encode(""),
        // two steps: the grandparents, uncles and aunts, in-laws, grandchildren, nephews and nieces
        StringCipherUtil.encode("") to StringCipherUtil.encode(""),
        // three steps: great-grandparents, cousins, the spouses of uncles and aunts
        StringCipherUtil.encode("") to StringCipherUtil.encode("")
    )

    /** The title of the relative that [relations] lead to, in order; null when the table has none. */
    fun getRelationShipValueByMap(relations: List<RelationData>): String? {
        if (relations.isEmpty()) return null
        return titles[relations.joinToString(SEPARATOR) { it.mapping }]
    }

    private companion object {
        const val SEPARATOR = ","
    }
}
