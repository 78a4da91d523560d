/*
 * Static helpers for class package names, forced class initialization and dynamic interface
 * proxies; the class cannot be instantiated.
 */
package unnamed;

import com.google.common.annotations.Beta;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import com.google.common.base.Preconditions;

/**
 * EXPERIMENTAL! Utilities for reflection and related APIs.
 */
@Beta
public final class ReflectionSupport {
    private ReflectionSupport() {
    }
    
    public static String getPackageName(Class<?> clazz) {
        return packageNameOf(clazz.getName());
    }
    
    public static void ensureInitialized(Class<?>... classes) {
        for (Class<?> c : classes) {
            try {
                // Passing true runs the class's static initializers if they have not run yet,
                // using the class's own loader.
                Class.forName(c.getName(), true, c.getClassLoader());
            } catch (ClassNotFoundException e) {
                // Not supposed to happen.
                throw new AssertionError(e);
            }
        }
    }
    
    /** @return Package name, or {@code ""} for the default package. */
    public static String packageNameOf(String className) {
        // For a.b.C this gives a.b; for a nested name a.B$C the last dot is at index 1, giving a.
        int lastDot = className.lastIndexOf('.');
        return lastDot < 0 ? "" : className.substring(0, lastDot);
    }
    
    /**
     * Return a client proxy implementing the supplied interface. The proxy will
     * then delegate method invocations to the supplied invocation handler.
     */
    public static <T> T newProxy(Class<T> interfaceType, InvocationHandler handler) {
        Preconditions.checkNotNull(handler);
        Preconditions.checkArgument(interfaceType.isInterface(), "%s is not an interface", interfaceType);
        // The proxy is defined in the interface's loader and implements only that interface; the
        // cast returns it typed as T.
        Object p = Proxy.newProxyInstance(interfaceType.getClassLoader(),
                new Class<?>[]{interfaceType}, handler);
        return interfaceType.cast(p);
    }
    
}
