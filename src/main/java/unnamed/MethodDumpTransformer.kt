package unnamed

import java.io.PrintWriter

class MethodDumpTransformer : ClassNameFilterTransformer() {
    private lateinit var writer: PrintWriter
    private val targets = MethodDescriptorLogger.collected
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
        if (isTargetClass(context, klass)) {
            return klass
        }


        if (MethodDescriptorLogger.targetDescriptor.containsKey(klass.name)){
            writer.print(StringCipherUtil.encode("") + klass.name + "\n")
        }else{
            for (node in klass.methods) {
                val instructions = node.instructions ?: continue
                val iter = instructions.iterator() ?: continue
                while (iter.hasNext()) {
                    val y = iter.next() as AbstractInsn
                    if (y !is r81) {
                        continue
                    }
                    for (o in targets) {
                        if (o.remappedName == y.`O〇8O08OOoflbb` && o.mappedName == y.`O〇0O8Ooflbb` && y.`〇o〇0O〇0Oflbb`() == o.opcode) {
                            if (y.`OoO08oflbb` == o.prefix || o.prefix == StringCipherUtil.encode("")) {
                                writer.print(StringCipherUtil.encode("") + y.`〇o〇0O〇0Oflbb`()
                                        + StringCipherUtil.encode("") + y.`OoO08oflbb`
                                        + StringCipherUtil.encode("") + y.`O〇8O08OOoflbb`
                                        + StringCipherUtil.encode("") + klass.name + "#"
                                        + y.`O〇0O8Ooflbb` + StringCipherUtil.encode("")
                                        + o.access + StringCipherUtil.encode("")
                                        + o.owner + StringCipherUtil.encode("")
                                        + o.descriptor + StringCipherUtil.encode("")
                                        + o.methodName + "\n")
                                // Redirect the call to the replacement method
                                y.`OO〇8flbb`(o.access)
                                y.`O〇8O08OOoflbb` = o.descriptor
                                y.`OoO08oflbb` = o.owner
                                y.`O〇0O8Ooflbb` = o.methodName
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
        writer.close()
    }


}
