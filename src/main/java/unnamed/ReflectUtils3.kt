/*
 * Extension helpers that call methods and read fields by name through reflection, searching the
 * receiver's class and then each superclass. When the receiver is itself a Class, the member is
 * used statically with a null instance; otherwise it is used on the receiver.
 */
package unnamed

import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Returns the result cast unchecked to T, or null when no such method exists; exceptions thrown by
 * the invoked method itself are not caught.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.invokeMethod(
    name: String, argTypes: Array<Class<*>> = emptyArray(), args: Array<Any> = emptyArray()
): T? = try {
    (if (this is Class<*>) {
        findMethod(this, name, *argTypes)
            ?.let { it.isAccessible = true; it.invoke(null, *args) }
    } else {
        findMethod(this.javaClass, name, *argTypes)?.let { it.isAccessible = true; it.invoke(this, *args) }
    }) as T?
} catch (e: NoSuchMethodException) {
    null
}

/**
 * Finds a declared method of any visibility with exactly these parameter types, walking
 * superclasses only, not interfaces.
 */
private fun findMethod(clazz: Class<*>, name: String, vararg argTypes: Class<*>): Method? {
    try {
        return clazz.getDeclaredMethod(name, *argTypes)
    } catch (e: NoSuchMethodException) {
        clazz.superclass?.let {
            return findMethod(it, name, *argTypes)
        }
    }
    return null
}

/**
 * Each pair gives a parameter type and its argument, so types and values stay aligned by position.
 */
fun <T> Any.invokeMethodWithPairs(name: String, vararg argPairs: Pair<Class<*>, Any>): T? {
    val argTypes = argPairs.map { it.first }.toTypedArray()
    val args = argPairs.map { it.second }.toTypedArray()
    return invokeMethod(name, argTypes, args)
}

/**
 * Returns the field's value, or null when no class in the hierarchy declares it.
 */
fun Any.getField(name: String): Any? = try {
    if (this is Class<*>) {
        findField(this, name)?.let { it.isAccessible = true; it.get(null) }
    } else {
        findField(this.javaClass, name)?.let { it.isAccessible = true; it.get(this) }
    }
} catch (e: NoSuchFieldException) {
    null
}

private fun findField(clazz: Class<*>, name: String): Field? {
    try {
        return clazz.getDeclaredField(name)
    } catch (e: NoSuchFieldException) {
        clazz.superclass?.let {
            return findField(it, name)
        }
    }
    return null
}
