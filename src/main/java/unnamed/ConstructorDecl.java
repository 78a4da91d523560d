package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A method of a test class that the runner invokes.
 */
public class ConstructorDecl {

    private final Method method;

    public ConstructorDecl(Method method) {
        this.method = method;
    }

    /**
     * Invokes the method on the target with the given parameters, throwing what the method itself
     * throws.
     */
    public Object invoke(Object target, Object... params) throws Throwable {
        try {
            return method.invoke(target, params);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }
}
