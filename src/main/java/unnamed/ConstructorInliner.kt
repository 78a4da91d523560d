package unnamed

import org.objectweb.asm.Opcodes
import org.objectweb.asm.tree.AbstractInsnNode
import org.objectweb.asm.tree.MethodInsnNode
import org.objectweb.asm.tree.MethodNode
import org.objectweb.asm.tree.TypeInsnNode

/**
 * replace the NEW-DUP-INVOKESPECIAL<init> with custom factory
 * @param klass the enclosing class
 * @param method the enclosing method
 * @param instantializer the NEW instruction
 * @param type the class that declares the factory method
 * @param prefix inserted between "new" and the simple class name in the factory method name
 */
fun TypeInsnNode.replaceConstructorWithFactory(
    klass: ClassInfo,
    method: MethodNode,
    instantializer: TypeInsnNode,
    type: String,
    prefix: String = ""
) {
    var iterator = this as AbstractInsnNode
    while (iterator.next != null) {
        iterator = iterator.next
        if (Opcodes.INVOKESPECIAL == iterator.opcode) {
            val constructor = iterator as MethodInsnNode
            if (desc == constructor.owner && "<init>" == constructor.name) {
                constructor.owner = type
                constructor.name =
                    "new" + prefix + instantializer.desc.substring(instantializer.desc.lastIndexOf('/') + 1)
                val desc = constructor.desc
                constructor.desc = desc.substring(0, desc.lastIndexOf(')')) + ")L" + instantializer.desc + ';'
                constructor.setOpcode(Opcodes.INVOKESTATIC)
                constructor.itf = false
                val dup = instantializer.next
                val type = dup.opcode
                if (Opcodes.DUP == type) {
                    method.instructions.remove(dup)
                    method.instructions.remove(instantializer)
                    break
                }
                throw NotImplementedError("An operation is not implemented: Unexpected instruction $type: ${klass.name}.${method.name}${method.desc}")
            }
        }
    }
}
