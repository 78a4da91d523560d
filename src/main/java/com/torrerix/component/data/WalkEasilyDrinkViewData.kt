package com.torrerix.component.data

/** The drink-water tracker's theme colour and background (handed on to its history page). */
class WalkEasilyDrinkViewData : BaseJsonViewData()
