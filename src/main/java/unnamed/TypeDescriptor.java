/*
 * Describes a type by raw class, primitiveness, component type and SubscriberMethod annotations.
 */
package unnamed;

public interface TypeDescriptor {

	SubscriberMethod[] getAnnotations();

	boolean isPrimitive();

	Class<?> getRawType();

	TypeDescriptor getComponentType();
}
