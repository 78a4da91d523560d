package unnamed

import com.didiglobal.booster.transform.asm.ClassTransformer

open class ClassNameFilterTransformer : ClassTransformer {
    fun isTargetClass(context: FileStore, klass: ClassInfo): Boolean {
        val className = klass.getClassName()
        return className == StringCipherUtil.encode("")
    }
}
