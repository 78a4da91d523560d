package unnamed

import java.io.File
import java.net.URLClassLoader

abstract class ClasspathTypeLoader constructor(
    private val classpath: Collection<File>,
    parent: ScopedClassLoader? = null
) : ScopedClassLoader {
    final override val parent: ScopedClassLoader? = parent
    final override val classLoader: ClassLoader
    private val typeCache: MutableMap<String, ClassResolver> = mutableMapOf()
    val packageClasses: MutableMap<String, Collection<String>> = mutableMapOf()

    init {
        this.classLoader = URLClassLoader(
            classpath.map { it.toURI().toURL() }.toTypedArray(),
            parent?.classLoader
        )
    }

    fun findType(name: String): ClassResolver {
        try {
            return ClassTypeDescriptor(this, classLoader.loadClass(name)).also {
                typeCache[name] = it
            }
        } catch (t: Throwable) {
            // ignored
        }
        return MissingType(name)
    }

    override fun close() {
        val loader = classLoader
        if (loader is URLClassLoader) {
            loader.close()
        }
    }

    override fun get(type: String): ClassResolver {
        val t = type.toDottedName()
        return typeCache.getOrDefault(t, findType(t))
    }

    override fun toString(): String {
        return "classpath: $classpath"
    }

    fun getClassNames(name: String): Collection<String> {
        var classNames = packageClasses[name]
        if (classNames == null) {
            classNames = if (parent != null && parent is ClasspathTypeLoader) {
                parent.getClassNames(name)
            } else {
                null
            }
        }
        return classNames ?: listOf()
    }
}
