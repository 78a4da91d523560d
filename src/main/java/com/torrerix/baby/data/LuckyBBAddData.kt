package com.torrerix.baby.data

import com.chad.library.adapter.base.entity.MultiItemEntity

/** A cell of the album editor: a picked photo ([uri], type 2) or the "add a photo" cell (type 1). */
class LuckyBBAddData(val uri: String?, override val itemType: Int) : MultiItemEntity
