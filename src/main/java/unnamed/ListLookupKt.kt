package unnamed

import org.objectweb.asm.tree.AnnotationNode as AnnotationInfo

fun <T> AnnotationInfo.findValueByKey(name: String = "value"): T? {
    val iterator = values?.withIndex()?.iterator() ?: return null
    while (iterator.hasNext()) {
        val (idx, kv) = iterator.next()
        // keys sit at even positions, each followed by its value
        if (idx % 2 == 0 && kv == name) {
            return iterator.next().value as T
        }
    }
    return null
}
