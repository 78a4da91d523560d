package com.torrerix.page_step.data

import android.graphics.Bitmap

/** One piece of the jigsaw: its place in the solved picture and its image. */
data class PuzzleData(val index: Int, val bitmap: Bitmap)
