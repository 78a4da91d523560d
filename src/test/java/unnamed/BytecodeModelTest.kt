package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassWriter
import org.objectweb.asm.Opcodes.ACC_PRIVATE
import org.objectweb.asm.Opcodes.ACC_PUBLIC
import org.objectweb.asm.Opcodes.ACC_STATIC
import org.objectweb.asm.Opcodes.ALOAD
import org.objectweb.asm.Opcodes.ARETURN
import org.objectweb.asm.Opcodes.ASM9
import org.objectweb.asm.Opcodes.DUP
import org.objectweb.asm.Opcodes.GOTO
import org.objectweb.asm.Opcodes.IADD
import org.objectweb.asm.Opcodes.ICONST_0
import org.objectweb.asm.Opcodes.IF_ICMPGE
import org.objectweb.asm.Opcodes.ILOAD
import org.objectweb.asm.Opcodes.INVOKESPECIAL
import org.objectweb.asm.Opcodes.INVOKESTATIC
import org.objectweb.asm.Opcodes.IRETURN
import org.objectweb.asm.Opcodes.ISTORE
import org.objectweb.asm.Opcodes.NEW
import org.objectweb.asm.Opcodes.PUTSTATIC
import org.objectweb.asm.Opcodes.RETURN
import org.objectweb.asm.Opcodes.SIPUSH
import org.objectweb.asm.Opcodes.V1_8
import org.objectweb.asm.commons.ClassRemapper
import org.objectweb.asm.signature.SignatureWriter
import org.objectweb.asm.tree.MethodNode
import org.objectweb.asm.tree.TypeInsnNode

class BytecodeModelTest {

    private class Loader : ClassLoader(null) {
        fun load(bytes: ByteArray): Class<*> = defineClass(null, bytes, 0, bytes.size)
    }

    /** A class with one static method whose code the block writes. */
    private fun classWith(name: String, method: String, desc: String, access: Int = ACC_PUBLIC or ACC_STATIC,
                          flags: Int = ClassWriter.COMPUTE_MAXS, code: org.objectweb.asm.MethodVisitor.() -> Unit): ByteArray {
        val writer = ClassWriter(flags)
        writer.visit(V1_8, ACC_PUBLIC, name, null, "java/lang/Object", null)
        writer.visitMethod(access, method, desc, null, null).apply { visitCode(); code(); visitMaxs(0, 0); visitEnd() }
        writer.visitEnd()
        return writer.toByteArray()
    }

    @Test
    fun signaturesAreReadPartByPart() {
        val classSignature = "<K:Ljava/lang/Object;V::Ljava/lang/Comparable<-TV;>;>Ljava/util/AbstractMap<TK;[TV;>;Ljava/util/Map<+Ljava/lang/Number;*>.Entry<TK;>;"
        val methodSignature = "<T:Ljava/lang/Object;>(ITT;[[J)Ljava/util/List<TT;>;^Ljava/io/IOException;^TT;"
        for (signature in listOf(classSignature, methodSignature)) {
            val writer = SignatureWriter()
            SignatureReader(signature).accept(SignatureVisitor(writer))
            assertEquals(signature, writer.toString())
        }
        assertEquals(listOf("int", "java.lang.String[]", "long", "boolean[][]"),
            SignatureParser("I[Ljava/lang/String;J[[Z").parseTypes())
    }

    @Test
    fun instructionListsWriteRunnableCodeAndCloneWithTheirLabels() {
        // static int sum(int n): adds 0 .. n-1 to 1000
        val loop = LabelNode()
        val end = LabelNode()
        val code = listOf(
            IntInsnNode(SIPUSH, 1000), VarInstructionNode(ISTORE, 1), InsnWrapper(ICONST_0), VarInstructionNode(ISTORE, 2),
            loop, VarInstructionNode(ILOAD, 2), VarInstructionNode(ILOAD, 0), CloneableJumpInsn(IF_ICMPGE, end),
            VarInstructionNode(ILOAD, 1), VarInstructionNode(ILOAD, 2), InsnWrapper(IADD), VarInstructionNode(ISTORE, 1),
            IincInsn(2, 1), CloneableJumpInsn(GOTO, loop),
            end, VarInstructionNode(ILOAD, 1), InsnWrapper(IRETURN))
        val labels = mapOf(loop to LabelNode(), end to LabelNode())
        val copy = code.map { it.clone(labels) }

        val klass = ClassInfo()
        klass.visit(V1_8, ACC_PUBLIC, "test/Sums", null, "java/lang/Object", null)
        klass.methods.add(klass.defaultInit())
        for ((name, insns) in listOf("sum" to code, "sumOfCopy" to copy)) {
            val method = MethodNode(ACC_PUBLIC or ACC_STATIC, name, "(I)I", null, null)
            insns.forEach { it.accept(InsnVisitor(ASM9, method)) }
            klass.methods.add(method)
        }
        val writer = ClassWriter(ClassWriter.COMPUTE_FRAMES)
        klass.accept(writer)

        val sums = Loader().load(writer.toByteArray())
        sums.getConstructor().newInstance()
        assertEquals(1010, sums.getMethod("sum", Int::class.java).invoke(null, 5))
        assertEquals(1010, sums.getMethod("sumOfCopy", Int::class.java).invoke(null, 5))
        assertTrue(copy[7] is CloneableJumpInsn && (copy[7] as CloneableJumpInsn).insnRef === labels[end])
    }

    @Test
    fun remappingRenamesClassesAndMethods() {
        val writer = ClassWriter(ClassWriter.COMPUTE_MAXS)
        writer.visit(V1_8, ACC_PUBLIC, "test/Old", null, "java/lang/Object", null)
        writer.visitMethod(ACC_PUBLIC or ACC_STATIC, "greet", "()Ljava/lang/String;", null, null).apply {
            visitCode(); visitLdcInsn("hi"); visitInsn(ARETURN); visitMaxs(0, 0); visitEnd()
        }
        writer.visitMethod(ACC_PUBLIC or ACC_STATIC, "call", "()Ljava/lang/String;", null, null).apply {
            visitCode(); visitMethodInsn(INVOKESTATIC, "test/Old", "greet", "()Ljava/lang/String;", false)
            visitInsn(ARETURN); visitMaxs(0, 0); visitEnd()
        }
        writer.visitEnd()
        val mapper = SimpleNameMapper(mapOf("test/Old" to "test/New", "test/Old.greet()Ljava/lang/String;" to "hello"))

        val remapped = ClassWriter(0)
        ClassReader(writer.toByteArray()).accept(ClassRemapper(remapped, mapper), 0)

        val renamed = Loader().load(remapped.toByteArray())
        assertEquals("test.New", renamed.name)
        assertEquals("hi", renamed.getMethod("call").invoke(null))
        assertEquals("hi", renamed.getMethod("hello").invoke(null))
    }

    @Test
    fun clinitRenamingMovesTheStaticInitializerIntoAMethodCalledFromClinit() {
        val writer = ClassWriter(ClassWriter.COMPUTE_MAXS)
        writer.visit(V1_8, ACC_PUBLIC, "test/Holder", null, "java/lang/Object", null)
        writer.visitField(ACC_PUBLIC or ACC_STATIC, "VALUE", "Ljava/lang/String;", null, null).visitEnd()
        writer.visitMethod(ACC_STATIC, "<clinit>", "()V", null, null).apply {
            visitCode(); visitLdcInsn("ready"); visitFieldInsn(PUTSTATIC, "test/Holder", "VALUE", "Ljava/lang/String;")
            visitInsn(RETURN); visitMaxs(0, 0); visitEnd()
        }
        writer.visitEnd()

        val renamed = ClassWriter(ClassWriter.COMPUTE_MAXS)
        ClassReader(writer.toByteArray()).accept(ClinitRenamingVisitor("clinit$", InnerClassVisitor(ASM9, renamed)), 0)

        val holder = Loader().load(renamed.toByteArray())
        assertEquals("ready", holder.getField("VALUE").get(null))
        assertEquals(ACC_PRIVATE or ACC_STATIC, holder.getDeclaredMethod("clinit$0").modifiers)
    }

    @Test
    fun constructorCallsAreReplacedByTheFactory() {
        val maker = classWith("test/Maker", "make", "()Ltest/Thing;") {
            visitTypeInsn(NEW, "test/Thing"); visitInsn(DUP)
            visitMethodInsn(INVOKESPECIAL, "test/Thing", "<init>", "()V", false)
            visitInsn(ARETURN)
        }
        val klass = ClassInfo().also { ClassReader(maker).accept(it, 0) }
        val method = klass.methods.single()
        val newInsn = method.instructions.first { it.opcode == NEW } as TypeInsnNode

        newInsn.replaceConstructorWithFactory(klass, method, newInsn, "test/Factory", "Shared")

        val insns = method.instructions.toArray().filter { it.opcode >= 0 }
        assertEquals(listOf(INVOKESTATIC, ARETURN), insns.map { it.opcode })
        val call = insns[0] as org.objectweb.asm.tree.MethodInsnNode
        assertEquals("test/Factory.newSharedThing()Ltest/Thing;", call.owner + "." + call.name + call.desc)
    }
}
