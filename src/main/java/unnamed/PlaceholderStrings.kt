/*
 * Exposes four encoded strings as Java static fields, each computed once when the object
 * initializes.
 */
package unnamed

object PlaceholderStrings {
    @JvmField
    val blankFirst = StringCipherUtil.encode("")
    @JvmField
    val blankSecond = StringCipherUtil.encode("")
    @JvmField
    val blankThird = StringCipherUtil.encode("")
    @JvmField
    val blankFourth = StringCipherUtil.encode("")
}
