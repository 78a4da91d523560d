package com.valmefen.dong.data

/** The blank-area click setting as stored by BallStateStore (kept and read back whole). */
class BlankClickAreaData
