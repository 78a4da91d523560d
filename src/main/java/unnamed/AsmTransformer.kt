package unnamed

/**
 * One hook of a [PrivacyTransform]: turns the bytes of each class file into the bytes written in
 * its place; the hooks run before the first class and after the last one.
 */
interface AsmTransformer {

    fun beforeTransform(context: FileStore) {
    }

    fun transform(context: FileStore, bytecode: ByteArray): ByteArray

    fun afterTransform(context: FileStore) {
    }
}
