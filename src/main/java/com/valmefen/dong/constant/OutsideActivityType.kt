package com.valmefen.dong.constant

/** Kinds of pages the module opens outside the app; OutsideActivityBean ranks them by priority. */
enum class OutsideActivityType
