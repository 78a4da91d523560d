package unnamed

import org.objectweb.asm.Opcodes
import org.objectweb.asm.tree.InsnList
import org.objectweb.asm.tree.MethodNode

/**
 * An ASM instruction list that the project's instruction nodes are collected in, to be added to a
 * method's instructions.
 */
class InstructionList : InsnList()

/**
 * Adds one of the project's instruction nodes to an ASM instruction list: the node is written,
 * through an [InsnVisitor], as the ASM instructions it stands for.
 */
fun InsnList.add(insn: AbstractInsn) {
    val method = MethodNode(Opcodes.ASM9)
    insn.accept(InsnVisitor(Opcodes.ASM9, method))
    add(method.instructions)
}
