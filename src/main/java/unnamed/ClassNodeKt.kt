/*
 * Extends ClassInfo with helpers for an ASM-style class model: access-flag checks that each test
 * one bit of the access mask, annotation lookups by descriptor, a text dump, and builders for
 * minimal <init>, <clinit> and onCreate methods. The builders return a new MethodNode and do not
 * attach it to the class, so callers must add it themselves.
 */
package unnamed

import java.io.PrintWriter
import java.io.StringWriter
import org.objectweb.asm.Opcodes
import org.objectweb.asm.Opcodes.ACC_ABSTRACT
import org.objectweb.asm.Opcodes.ACC_ANNOTATION
import org.objectweb.asm.Opcodes.ACC_FINAL
import org.objectweb.asm.Opcodes.ACC_INTERFACE
import org.objectweb.asm.Opcodes.ACC_PRIVATE
import org.objectweb.asm.Opcodes.ACC_PROTECTED
import org.objectweb.asm.Opcodes.ACC_PUBLIC
import org.objectweb.asm.Opcodes.ACC_STATIC
import org.objectweb.asm.tree.MethodNode

fun ClassInfo.getClassName(): String {
    // Turns an internal name such as com/example/Foo into the dotted form com.example.Foo.
    return name.replace('/', '.')
}

fun ClassInfo.hasVisibleAnnotation(vararg annotations: String): Boolean {
    return hasVisibleAnnotation(annotations.asIterable())
}

/**
 * Infix and binds tighter than !=, so this reads (access and ACC_ABSTRACT) != 0 and is true only
 * when that single bit is set.
 */
val ClassInfo.isAbstract: Boolean
    get() = access and ACC_ABSTRACT != 0

val ClassInfo.isPublic: Boolean
    get() = access and ACC_PUBLIC != 0

val ClassInfo.isProtected: Boolean
    get() = access and ACC_PROTECTED != 0

/**
 * Compares each annotation's desc string exactly against the given values.
 */
fun ClassInfo.hasInvisibleAnnotation(annotations: Iterable<String>): Boolean {
    // A null list means the class has no invisible annotations, so the answer is false rather than
    // an exception.
    val c = this.invisibleAnnotations ?: return false
    return c.map { it.desc }.any { it in annotations }
}

fun ClassInfo.hasInvisibleAnnotation(vararg annotations: String): Boolean {
    return hasInvisibleAnnotation(annotations.asIterable())
}

val ClassInfo.isStatic: Boolean
    get() = access and ACC_STATIC != 0

val ClassInfo.isPrivate: Boolean
    get() = access and ACC_PRIVATE != 0

fun ClassInfo.hasVisibleAnnotation(annotations: Iterable<String>): Boolean {
    val c = this.visibleAnnotations ?: return false
    return c.map { it.desc }.any { it in annotations }
}

/**
 * Runs the class through a TextPrinter visitor that writes into an in-memory buffer, then returns
 * everything printed.
 */
fun ClassInfo.toText(): String {
    val stringWriter = StringWriter()
    this.accept(TextPrinter(PrintWriter(stringWriter)))
    return stringWriter.toString()
}

/**
 * Builds a public no-arg constructor whose body is aload 0, invokespecial on the superclass
 * <init>()V, then return; maxStack 1 covers the single this reference on the stack.
 */
fun ClassInfo.defaultInit(): MethodNode {
    val init = MethodNode(ACC_PUBLIC, "<init>", "()V", null, null)
    init.maxStack = 1

    val instructions = init.instructions

    val code = InstructionList()
    with(code) {
        add(VarInstructionNode(Opcodes.ALOAD, 0))
        // Reusing init.name and init.desc makes the super call target <init>()V, so superName must
        // be set and the superclass must declare a no-arg constructor.
        add(MethodInsnNode(
            Opcodes.INVOKESPECIAL, superName, init.name, init.desc, false
        ))
        add(InsnWrapper(Opcodes.RETURN))
    }
    instructions.add(code)
    return init
}

val ClassInfo.isAnnotation: Boolean
    get() = access and ACC_ANNOTATION != 0

/**
 * Builds a static initializer whose body is a bare return.
 */
fun ClassInfo.defaultClinit(): MethodNode {
    val init = MethodNode(ACC_STATIC, "<clinit>", "()V", null, null)
    init.maxStack = 1

    val instructions = init.instructions
    instructions.add(InsnWrapper(Opcodes.RETURN))

    return init
}

/**
 * Builds a public onCreate()V that passes this to the superclass onCreate()V and returns, so the
 * superclass named by superName must declare that method.
 */
fun ClassInfo.defaultOnCreate(): MethodNode {
    val onCreate = MethodNode(ACC_PUBLIC, "onCreate", "()V", null, null)
    val instructions = onCreate.instructions

    val code = InstructionList()
    with(code) {
        add(VarInstructionNode(Opcodes.ALOAD, 0))
        add(MethodInsnNode(
            Opcodes.INVOKESPECIAL, superName, onCreate.name, onCreate.desc, false
        ))
        add(InsnWrapper(Opcodes.RETURN))
    }
    instructions.add(code)
    onCreate.maxStack = 1
    return onCreate
}

/**
 * Keeps the text after the last slash: a/b/Foo gives Foo, and with no slash lastIndexOf returns
 * -1, so Foo stays Foo.
 */
val ClassInfo.simpleName: String
    get() = name.substring(name.lastIndexOf('/') + 1)

val ClassInfo.isFinal: Boolean
    get() = access and ACC_FINAL != 0

val ClassInfo.isInterface: Boolean
    get() = access and ACC_INTERFACE != 0
