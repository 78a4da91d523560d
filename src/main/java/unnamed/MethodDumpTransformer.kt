/*
 * Rewrites method-call instructions in classes during a transform run and logs each change.
 * beforeTransform must run first: it creates a log file under the context's temp directory, opens
 * the writer and writes a header with a timestamp, the owner and target counts, and both
 * collections. transformClass then matches each class's MethodInsnNode calls against
 * MethodDescriptorLogger.collected and redirects the matches. afterTransform writes a closing
 * timestamp and closes the writer.
 */
package unnamed

import com.didiglobal.booster.kotlinx.file
import com.didiglobal.booster.kotlinx.touch
import java.io.PrintWriter
import org.objectweb.asm.tree.AbstractInsnNode
import org.objectweb.asm.tree.MethodInsnNode

class MethodDumpTransformer : ClassNameFilterTransformer() {
    /**
     * This is set only in beforeTransform, so calling transformClass or afterTransform before it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var writer: PrintWriter
    private val targets = MethodDescriptorLogger.collected
    /**
     * Each owner is used as both key and value, so repeated owners collapse and the map's size is
     * the number of distinct owners.
     */
    private val names = HashMap<String, String>()

    override fun beforeTransform(context: FileStore) {
        super.beforeTransform(context)
        // Create log file
        val log = context.tempDir.file(StringCipherUtil.encode("")).file(context.name).file(StringCipherUtil.encode("")).touch()

        // Prepare log writer
        writer = PrintWriter(log.outputStream().bufferedWriter())
        writer.println(StringCipherUtil.encode("") + System.currentTimeMillis())
        for (m in MethodDescriptorLogger.collected){
            names[m.owner] = m.owner
        }
        writer.print(StringCipherUtil.encode("") + names.size + StringCipherUtil.encode("") + targets.size + "\n\n")
        writer.print(StringCipherUtil.encode("") + names + " \n\n")
        writer.print(StringCipherUtil.encode("") + targets + " \n\n")
    }

    override fun transformClass(context: FileStore, klass: ClassInfo): ClassInfo {
        // Classes the base filter reports as targets are returned untouched.
        if (isTargetClass(context, klass)) {
            return klass
        }


        // Classes that have an entry in targetDescriptor are only logged by name, and their call
        // sites are not rewritten.
        if (MethodDescriptorLogger.targetDescriptor.containsKey(klass.name)){
            writer.print(StringCipherUtil.encode("") + klass.name + "\n")
        }else{
            for (node in klass.methods) {
                // A null instruction list or iterator moves on to the next method.
                val instructions = node.instructions ?: continue
                val iter = instructions.iterator() ?: continue
                while (iter.hasNext()) {
                    val y = iter.next() as AbstractInsnNode
                    if (y !is MethodInsnNode) {
                        continue
                    }
                    for (o in targets) {
                        // A call matches only when its descriptor, name and opcode equal the
                        // target's remapped descriptor, mapped name and opcode. Because the loop
                        // continues after a rewrite, later targets are compared against the fields
                        // already changed.
                        if (o.remappedName == y.desc && o.mappedName == y.name && y.opcode == o.opcode) {
                            if (y.owner == o.prefix || o.prefix == StringCipherUtil.encode("")) {
                                // This line is written before the fields change, so it records the
                                // original call next to its replacement.
                                writer.print(StringCipherUtil.encode("") + y.opcode
                                        + StringCipherUtil.encode("") + y.owner
                                        + StringCipherUtil.encode("") + y.desc
                                        + StringCipherUtil.encode("") + klass.name + "#"
                                        + y.name + StringCipherUtil.encode("")
                                        + o.access + StringCipherUtil.encode("")
                                        + o.owner + StringCipherUtil.encode("")
                                        + o.descriptor + StringCipherUtil.encode("")
                                        + o.methodName + "\n")
                                // Redirect the call to the replacement method
                                y.setOpcode(o.access)
                                y.desc = o.descriptor
                                y.owner = o.owner
                                y.name = o.methodName
                            }
                        }
                    }
                }
            }
        }

        return klass
    }

    override fun afterTransform(context: FileStore) {
        writer.println(StringCipherUtil.encode("") + System.currentTimeMillis())
        // Closing flushes the buffered writer, so without this call the end of the log can be
        // lost.
        writer.close()
    }


}
