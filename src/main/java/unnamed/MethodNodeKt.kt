/*
 * Extension helpers over ASM MethodNode: access-flag tests that mask the access bit set, the raw
 * argument descriptor text, and checks of runtime-visible or invisible annotations against a set
 * of descriptors.
 */
package unnamed

import org.objectweb.asm.Opcodes
import org.objectweb.asm.tree.MethodNode

val MethodNode.isPublic get() = access and Opcodes.ACC_PUBLIC != 0
val MethodNode.isProtected get() = access and Opcodes.ACC_PROTECTED != 0
val MethodNode.isPrivate get() = access and Opcodes.ACC_PRIVATE != 0
val MethodNode.isStatic get() = access and Opcodes.ACC_STATIC != 0
val MethodNode.isAbstract get() = access and Opcodes.ACC_ABSTRACT != 0
val MethodNode.isNative get() = access and Opcodes.ACC_NATIVE != 0

/**
 * Takes the text between the first '(' and the last ')', e.g. desc "(ILjava/lang/String;)V" gives
 * "ILjava/lang/String;".
 */
val MethodNode.args get() = desc.substring(desc.indexOf('(') + 1, desc.lastIndexOf(')'))

fun MethodNode.hasVisibleAnnotation(vararg annotations: String)
        = hasVisibleAnnotation(annotations.asIterable())

fun MethodNode.hasVisibleAnnotation(annotations: Iterable<String>): Boolean {
    // A method with no annotations of this kind has a null list, so it matches nothing.
    visibleAnnotations ?: return false
    return visibleAnnotations
            .map { it.desc }
            .any { annotations.contains(it) }
}

fun MethodNode.hasInvisibleAnnotation(vararg annotations: String)
        = hasInvisibleAnnotation(annotations.asIterable())

fun MethodNode.hasInvisibleAnnotation(annotations: Iterable<String>): Boolean {
    invisibleAnnotations ?: return false
    return invisibleAnnotations
            .map { it.desc }
            .any { annotations.contains(it) }
}
