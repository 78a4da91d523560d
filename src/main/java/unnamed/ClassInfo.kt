package unnamed

import org.objectweb.asm.tree.ClassNode

/**
 * A class read into memory, as the build plugins and the bytecode helpers work on it: ASM's
 * tree [ClassNode].
 */
typealias ClassInfo = ClassNode
