package com.torrerix.component.data

/** A travel entry of the lists that TravelLiveDataStore holds. */
class Travel
