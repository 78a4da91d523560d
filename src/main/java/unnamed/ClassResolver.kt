package unnamed

/**
 * A class found (or not found) on a class path, by its qualified name.
 */
interface ClassResolver {

    val qualifiedName: String

    /** True when a value of the given class can be assigned to this class. */
    fun isAssignableFrom(klass: ClassResolver): Boolean

    /** True when a value of the class of the given name can be assigned to this class. */
    fun isAssignableFromName(type: String): Boolean
}
