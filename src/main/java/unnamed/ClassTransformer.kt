package unnamed

/**
 * Transforms the classes of a build one at a time, as read into a [ClassInfo]; the hooks run
 * before the first class and after the last one.
 */
interface ClassTransformer {

    fun beforeTransform(context: FileStore) {
    }

    fun transformClass(context: FileStore, klass: ClassInfo): ClassInfo = klass

    fun afterTransform(context: FileStore) {
    }
}
