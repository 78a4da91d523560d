package com.torrerix.component.data

/** The server's answer to a paged list request: each record holds one item as a JSON string. */
data class SplitResponseData(
    var code: Int = 0,
    var data: Page? = null
) {
    data class Page(var records: List<Record>? = null)

    data class Record(var dataItem: String? = null)
}
