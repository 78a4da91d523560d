package com.torrerix.baby.data

/** A photo shown by the album viewer. */
class LuckyCheckData(val uri: String)
