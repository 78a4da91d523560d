package com.relax.plugin.privacymethodhook.transformer

import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassWriter
import unnamed.AsmTransformer
import unnamed.ClassInfo
import unnamed.ClassTransformer
import unnamed.FileStore

/**
 * Runs class transformers on the bytes of each class: the class is read into a [ClassInfo], handed
 * to each transformer in turn, and written back (maximum stack and locals computed again).
 */
class BaseAsmTransformer(private val transformers: List<ClassTransformer>) : AsmTransformer {

    override fun beforeTransform(context: FileStore) {
        transformers.forEach { it.beforeTransform(context) }
    }

    override fun transform(context: FileStore, bytecode: ByteArray): ByteArray {
        val klass = ClassInfo()
        ClassReader(bytecode).accept(klass, 0)
        val transformed = transformers.fold(klass) { current, transformer ->
            transformer.transformClass(context, current)
        }
        val writer = ClassWriter(ClassWriter.COMPUTE_MAXS)
        transformed.accept(writer)
        return writer.toByteArray()
    }

    override fun afterTransform(context: FileStore) {
        transformers.forEach { it.afterTransform(context) }
    }
}
