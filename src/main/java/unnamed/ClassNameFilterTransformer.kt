/*
 * Treats a class as a target only when its name equals a StringCipherUtil.encode result.
 */
package unnamed

open class ClassNameFilterTransformer : ClassTransformer {
    fun isTargetClass(context: FileStore, klass: ClassInfo): Boolean {
        val className = klass.getClassName()
        return className == StringCipherUtil.encode("")
    }
}
