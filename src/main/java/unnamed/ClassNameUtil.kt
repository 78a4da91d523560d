/*
 * Turns slash-separated names into dotted ones; strings without slashes are returned unchanged.
 */
package unnamed

// 把以 '/' 分隔的名称转换为以 '.' 分隔
fun String.toDottedName(): String {
    return this.replaceSlashes()
}

private fun String.replaceSlashes(): String {
    return if (this.contains('/')) this.replace('/', '.') else this
}
