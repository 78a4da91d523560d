/*
 * Wraps a loaded JVM class as a resolver. Subtype checks use reflection, and named types are
 * looked up in the pool that owns it.
 */
package unnamed

 internal class ClassTypeDescriptor(val pool: ClasspathTypeLoader, val clazz: Class<*>) : ClassResolver {
  override val qualifiedName: String = clazz.name

  override fun isAssignableFrom(klass: ClassResolver): Boolean {
    // Only another reflection-backed descriptor can be compared; any other resolver gives false.
    if (klass !is ClassTypeDescriptor) return false
    val superClass = clazz
    val subClass = klass.clazz
    return superClass.isAssignableFrom(subClass)
  }

  override fun isAssignableFromName(type: String): Boolean {
    val candidateName = type.toDottedName()
    val candidateClass = pool.findType(candidateName)
    return isAssignableFrom(candidateClass)
  }
}
