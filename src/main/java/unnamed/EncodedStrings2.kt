/*
 * Holds sixteen string constants, each computed once by StringCipherUtil.encode when the object is
 * first initialized. @JvmField exposes them as plain static fields, so Java callers read them
 * directly with no getter.
 */
package unnamed

/**
 * These values come from a method call, not literals, so they cannot be compile-time constants.
 * Each encode call runs during the object's one-time initialization, and an exception thrown there
 * would surface on the first access.
 */
object EncodedStrings2 {
    @JvmField
    val encodedString1: String = StringCipherUtil.encode("")
    @JvmField
    val encodedString2: String = StringCipherUtil.encode("")
    @JvmField
    val encodedString3: String = StringCipherUtil.encode("")
    @JvmField
    val encodedString4: String = StringCipherUtil.encode("")
    @JvmField
    val encodedString5: String = StringCipherUtil.encode("")
    @JvmField
    val encodedString6: String = StringCipherUtil.encode("")
    @JvmField
    val encodedString7: String = StringCipherUtil.encode("")
    @JvmField
    val encodedString8: String = StringCipherUtil.encode("")
    @JvmField
    val encodedString9: String = StringCipherUtil.encode("")
    @JvmField
    val encodedString10: String = StringCipherUtil.encode("")
    @JvmField
    val encodedString11: String = StringCipherUtil.encode("")
    @JvmField
    val encodedString12: String = StringCipherUtil.encode("")
    @JvmField
    val encodedString13: String = StringCipherUtil.encode("")
    @JvmField
    val encodedString14: String = StringCipherUtil.encode("")
    @JvmField
    val encodedString15: String = StringCipherUtil.encode("")
    @JvmField
    val encodedString16: String = StringCipherUtil.encode("")
}
