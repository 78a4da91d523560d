package com.torrerix.component.data

/** The body of the random fortune-stick call (RandomChouApi), as Gson reads it; nothing reads its fields yet. */
class ChouData
