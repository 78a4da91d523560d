package unnamed

/**
 * Collects the hook methods of the classes it sees: each method that carries the hook annotation
 * becomes a [MethodRemapInfo] in [collected], and its class is listed in [targetDescriptor] with
 * the name and descriptor of each of its hooks. MethodDumpTransformer redirects calls to them.
 */
class MethodDescriptorLogger : ClassTransformer {

    override fun transformClass(context: FileStore, klass: ClassInfo): ClassInfo {
        val hookAnnotation = StringCipherUtil.encode("")
        for (method in klass.methods) {
            if (!method.hasVisibleAnnotation(hookAnnotation) && !method.hasInvisibleAnnotation(hookAnnotation)) {
                continue
            }
            val annotation = (method.visibleAnnotations.orEmpty() + method.invisibleAnnotations.orEmpty())
                .first { it.desc == hookAnnotation }
            val info = MethodRemapInfo(klass.name, method, annotation)
            if (info !in collected) {
                collected.add(info)
            }
            targetDescriptor.getOrPut(klass.name) { mutableSetOf() }.add(method.name + method.desc)
        }
        return klass
    }

    companion object {
        /** The hook methods found so far. */
        val collected: MutableList<MethodRemapInfo> = mutableListOf()

        /** The classes that hold hooks, by internal name, with the name and descriptor of each hook. */
        val targetDescriptor: MutableMap<String, MutableSet<String>> = HashMap()
    }
}
