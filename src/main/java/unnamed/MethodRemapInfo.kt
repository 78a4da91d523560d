/*
 * Describes how one ASM method should be remapped, using settings read from an annotation node.
 * The constructor copies the owner, name and descriptor, reads annotation keys for prefix, opcode
 * and mapped name, then derives remappedName from the descriptor. Equality and hashing use only
 * those derived settings.
 */
package unnamed

import org.objectweb.asm.Opcodes
import org.objectweb.asm.tree.AnnotationNode
import org.objectweb.asm.tree.MethodNode
import java.util.Objects

class MethodRemapInfo(targetClass: String,methodNode: MethodNode,node:AnnotationNode) {

    var prefix: String? = null
    var mappedName: String? = null;
    var opcode:Int  = Opcodes.INVOKESTATIC
    var owner:String = ""
    var methodName:String = ""
    var descriptor:String = ""
    var access:Int = Opcodes.INVOKESTATIC
    var remappedName:String? = null
    init {
        var rawPrefix = ""
        owner = targetClass
        methodName = methodNode.name
        descriptor = methodNode.desc
        // values holds alternating key/value pairs
        val size = node.values.size / 2
        // Integer division pairs each key with the value after it, so an unpaired trailing entry
        // is skipped.
        for (i in 0 until size) {
            val k = node.values[i * 2]
            val v = node.values[i * 2 + 1]
            if(k == StringCipherUtil.encode("")){
                rawPrefix = v.toString()
                // Drops the first and last characters, so a value shorter than two characters
                // throws.
                prefix = rawPrefix.substring(1,rawPrefix.length - 1)
            }else if(k == StringCipherUtil.encode("")){
                opcode = v as Int
            }else if(k == StringCipherUtil.encode("")){
                mappedName = v as String?
            }
        }
        // Without a mapped-name entry, the method keeps its own name.
        if(mappedName == null){
            mappedName = methodName;
        }
        if(opcode == Opcodes.INVOKESTATIC){
            remappedName = descriptor;
        }else{
            val returnType = descriptor.split(StringCipherUtil.encode(""))[0] + StringCipherUtil.encode("")
            val argumentType = descriptor.split(StringCipherUtil.encode(""))[1]
            var remappedReturnType = returnType
            // Only a prefix starting at the second character is stripped; with no prefix entry,
            // rawPrefix stays empty, indexOf returns 0 and nothing changes.
            if(remappedReturnType.indexOf(rawPrefix) == 1){
                remappedReturnType = StringCipherUtil.encode("") + remappedReturnType.substring(remappedReturnType.indexOf(rawPrefix) + rawPrefix.length)
            }
            remappedName = remappedReturnType + argumentType
        }
    }

    /**
     * Ignores owner, methodName, descriptor and access; hashCode hashes the same four fields,
     * keeping the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (other is MethodRemapInfo) {
            return other.opcode == opcode && other.prefix == prefix && other.remappedName == remappedName && other.mappedName == mappedName
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return Objects.hash(opcode, prefix, remappedName, mappedName)
    }

    override fun toString(): String {
        return StringCipherUtil.encode("") + prefix + StringCipherUtil.encode("") + mappedName + StringCipherUtil.encode("") + remappedName + StringCipherUtil.encode("") + opcode + StringCipherUtil.encode("") + owner + StringCipherUtil.encode("") + methodName + StringCipherUtil.encode("") + descriptor + StringCipherUtil.encode("") + access + ")";
    }
}
