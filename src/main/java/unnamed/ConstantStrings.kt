/*
 * Holds 28 string fields. Each one is filled once by StringCipherUtil.encode when the object is
 * first initialized. The same argument is passed for every field, so any difference between the
 * fields comes only from StringCipherUtil.encode itself. Callers read the fields directly, and
 * nothing in this object changes them afterwards.
 */
package unnamed

/**
 * Object initialization runs all 28 encode calls in declaration order on the first access to any
 * field. An exception from StringCipherUtil.encode therefore surfaces as an initialization error
 * for the whole object, not for one field.
 */
object ConstantStrings {
    @JvmField val stringConstant01 : String = StringCipherUtil.encode("")
    @JvmField val stringConstant02 : String = StringCipherUtil.encode("")
    @JvmField val stringConstant03 : String = StringCipherUtil.encode("")
    @JvmField val stringConstant04 : String = StringCipherUtil.encode("")
    @JvmField val stringConstant05 : String = StringCipherUtil.encode("")
    @JvmField val stringConstant06 : String = StringCipherUtil.encode("")
    @JvmField val stringConstant07 : String = StringCipherUtil.encode("")
    @JvmField val stringConstant08 : String = StringCipherUtil.encode("")
    @JvmField val stringConstant09 : String = StringCipherUtil.encode("")
    @JvmField val stringConstant10 : String = StringCipherUtil.encode("")

    @JvmField val stringConstant11 : String = StringCipherUtil.encode("")
    @JvmField val stringConstant12 : String = StringCipherUtil.encode("")
    @JvmField val stringConstant13 : String = StringCipherUtil.encode("")
    @JvmField val stringConstant14 : String = StringCipherUtil.encode("")
    @JvmField val stringConstant15 : String = StringCipherUtil.encode("")
    @JvmField val stringConstant16 : String = StringCipherUtil.encode("")
    @JvmField val stringConstant17 : String = StringCipherUtil.encode("")
    @JvmField val stringConstant18 : String = StringCipherUtil.encode("")
    @JvmField val stringConstant19 : String = StringCipherUtil.encode("")
    @JvmField val stringConstant20 : String = StringCipherUtil.encode("")

    @JvmField val stringConstant21 : String = StringCipherUtil.encode("")
    @JvmField val stringConstant22 : String = StringCipherUtil.encode("")
    @JvmField val stringConstant23 : String = StringCipherUtil.encode("")
    @JvmField val stringConstant24 : String = StringCipherUtil.encode("")
    @JvmField val stringConstant25 : String = StringCipherUtil.encode("")
    @JvmField val stringConstant26 : String = StringCipherUtil.encode("")
    @JvmField val stringConstant27 : String = StringCipherUtil.encode("")
    @JvmField val stringConstant28 : String = StringCipherUtil.encode("")
}
