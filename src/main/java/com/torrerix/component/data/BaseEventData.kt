package com.torrerix.component.data

/** An event posted to the pages' listeners, named by [event]. */
class BaseEventData(val event: String)
