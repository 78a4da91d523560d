package com.torrerix.page_step.data

import android.widget.ImageView

/** A piece on the board: its place in the solved picture and the view that shows it. */
data class PuzzleImgData(val index: Int, val image: ImageView)
