package com.torrerix.component.jsonview.consts

import unnamed.StringCipherUtil

/** How a property value is given when it is not the value itself: as a resource reference by name. */
enum class PropertyValueType(val value: String) {
    REFERENCE(StringCipherUtil.encode(""))
}
