/*
 * Turns a run of JVM type descriptors, such as a method's parameter list, into Java-style type
 * names. It reads only the window from offset to offset plus length, and each helper advances one
 * shared position. parseTypes keeps calling parseType until that window is used up. Arrays recurse
 * for their element type, and object types are read up to ';' with '/' turned into '.'. For
 * example, "I[Ljava/lang/String;" gives int and then java.lang.String[].
 */
package unnamed

class SignatureParser(
    private val signature: String,
    private val offset: Int = 0,
    private val length: Int = signature.length
) {

    private val end = offset + length

    private var position = offset

    /**
     * Returns -1 at the window end, which no real character code can equal.
     */
    private fun nextChar(): Int = if (position < end) signature[position++].code else -1

    private fun parseType(): String? {
        // The start index is saved so that an error message points at the offending character.
        val p = position
        with(nextChar()) {
            return when (this) {
                -1 -> null
                CHAR_BOOLEAN -> "boolean"
                CHAR_CHAR -> "char"
                CHAR_BYTE -> "byte"
                CHAR_SHORT -> "short"
                CHAR_INT -> "int"
                CHAR_FLOAT -> "float"
                CHAR_LONG -> "long"
                CHAR_DOUBLE -> "double"
                CHAR_VOID -> "void"
                CHAR_ARRAY -> parseArrayType()
                CHAR_OBJECT -> parseObjectType()
                else -> throw IllegalArgumentException("unexpected char `${toChar()}` at $p")
            }
        }
    }

    private fun parseArrayType(): String {
        return "${parseType()}[]"
    }

    private fun parseObjectType(): String {
        val name = StringBuilder()

        while (true) {
            val p = position
            with(nextChar()) {
                when (this) {
                    -1 -> throw IllegalArgumentException("unexpected char `$this` at $p")
                    CHAR_END -> return name.toString()
                    CHAR_DIVIDE -> name.append('.')
                    else -> name.append(this.toChar())
                }
            }
        }
    }

    /**
     * Position is never reset, so a second call starts at the end and returns an empty list, as
     * does an empty window.
     */
    fun parseTypes(): List<String> {
        val list = mutableListOf<String>()
        while (true) {
            val type = parseType() ?: break
            list.add(type)
        }
        return list.toList()
    }

    companion object {
        private const val CHAR_BOOLEAN = 'Z'.code
        private const val CHAR_CHAR = 'C'.code
        private const val CHAR_BYTE = 'B'.code
        private const val CHAR_SHORT = 'S'.code
        private const val CHAR_INT = 'I'.code
        private const val CHAR_FLOAT = 'F'.code
        private const val CHAR_LONG = 'J'.code
        private const val CHAR_DOUBLE = 'D'.code
        private const val CHAR_VOID = 'V'.code
        private const val CHAR_ARRAY = '['.code
        private const val CHAR_OBJECT = 'L'.code
        private const val CHAR_END = ';'.code
        private const val CHAR_DIVIDE = '/'.code
    }

}
