package com.torrerix.baby.data

import unnamed.StringCipherUtil

/** The kinds of care a child record notes, each with the name shown for it. */
enum class ChildrenRecordType(val value: String) {
    FEED(StringCipherUtil.encode("")),
    WATER(StringCipherUtil.encode("")),
    SLEEP(StringCipherUtil.encode(""))
}
