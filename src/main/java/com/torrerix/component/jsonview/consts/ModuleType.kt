package com.torrerix.component.jsonview.consts

import unnamed.StringCipherUtil

/** The feature modules whose initializer class (by name) registers their own widgets with the registries. */
enum class ModuleType(val value: String) {
    BABY(StringCipherUtil.encode("")),
    PAGE_STEP(StringCipherUtil.encode("")),
    PAGE_TRAVEL(StringCipherUtil.encode(""))
}
