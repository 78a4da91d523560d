package com.torrerix.baby.data

import java.io.Serializable

/** A story, song or poem of the children's store, as the widget's JSON list gives it. */
class ChildrenStoreData(
    val title: String? = null,
    val subTitle: String? = null,
    val pinyin: String? = null,
    val ageAndRhythm: String? = null,
    val imgUrl: String? = null,
    val content: String? = null
) : Serializable
