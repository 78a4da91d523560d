/*
 * Holds one encoded value, computed once when the object first loads.
 */
package unnamed

object StringConstants {
    @JvmField
    val VALUE = StringCipherUtil.encode("")
}
