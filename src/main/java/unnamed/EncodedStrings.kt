/*
 * Holds decoded string constants in two nested objects, ShortStrings and LongStrings. Each value
 * is computed by StringCipherUtil.decode when its nested object is first initialized. @JvmField
 * exposes each value to Java callers as a plain static field, so they are read directly rather
 * than through getters.
 */
package unnamed

object EncodedStrings {
    object ShortStrings {
        @JvmField
        val value1 = StringCipherUtil.decode("")
        @JvmField
        val value2 = StringCipherUtil.decode("")
        @JvmField
        val value3 = StringCipherUtil.decode("")
    }

    object LongStrings {
        @JvmField
        val value1 = StringCipherUtil.decode("")
        @JvmField
        val value2 = StringCipherUtil.decode("")
        @JvmField
        val value3 = StringCipherUtil.decode("")
        @JvmField
        val value4 = StringCipherUtil.decode("")
        @JvmField
        val value5 = StringCipherUtil.decode("")
        @JvmField
        val value6 = StringCipherUtil.decode("")
        @JvmField
        val value7 = StringCipherUtil.decode("")
    }
}
