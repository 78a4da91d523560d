/*
 * Holds four texts, each computed once when the object loads and exposed to Java as a static
 * field.
 */
package unnamed

object StringConstants3 {

    @JvmField
    val TEXT_1 =
        StringCipherUtil.encode("")
    @JvmField
    val TEXT_2 =
        StringCipherUtil.encode("")
    @JvmField
    val TEXT_3 =
        StringCipherUtil.encode("")
    @JvmField
    val TEXT_4 =
        StringCipherUtil.encode("")

}
