package com.torrerix.component.const_

import unnamed.StringCipherUtil

/** The kinds of page that a route url names by its host (UrlRouter.createFragment). */
enum class PageType(val type: String) {
    MINE(StringCipherUtil.encode("")),
    TRAVEL(StringCipherUtil.encode("")),
    REAL_PAGE(StringCipherUtil.encode(""))
}
