/*
 * Immutable holder grouping three strings, with data-class equality and copying.
 */
package com.torrerix.baby.data

data class RelationData(
    val textTv:String,
    val realTv:String,
    val mapping:String,
)
