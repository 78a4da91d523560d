package com.torrerix.page_step.data

/** One question of the listen-and-guess game: the answer's name and the sound's address. */
class AudioNetData(
    var resName: String = "",
    var resUrl: String = ""
)
