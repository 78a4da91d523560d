package unnamed

import java.io.Closeable

/**
 * Looks up the classes of a class path, asking its parent pool first through the class loader's
 * parent.
 */
interface ScopedClassLoader : Closeable {

    val parent: ScopedClassLoader?

    val classLoader: ClassLoader

    /** The class of the given name, in internal ('/') or dotted form. */
    operator fun get(type: String): ClassResolver
}
