package com.torrerix.baby.data

import java.io.Serializable

/** A saved photo album: its title, date, remark and its photos. */
class LuckyBBAlbumData(
    val title: String,
    val date: String,
    val mark: String,
    val uriList: List<String>
) : Serializable
