package unnamed

/**
 * A class that is not on the class path: only a class of the same name is taken as assignable.
 */
class MissingType(override val qualifiedName: String) : ClassResolver {

    override fun isAssignableFrom(klass: ClassResolver): Boolean = klass.qualifiedName == qualifiedName

    override fun isAssignableFromName(type: String): Boolean = type.toDottedName() == qualifiedName
}
