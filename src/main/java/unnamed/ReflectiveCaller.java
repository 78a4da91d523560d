package unnamed;

import java.lang.reflect.InvocationTargetException;

/** Base class for calling an underlying method reflectively. */
public abstract class ReflectiveCaller {
    /**
     * Calls the underlying method and rethrows the target exception
     * of an {@link InvocationTargetException}.
     */
    public Object invoke() throws Throwable {
        try {
            return doInvoke();
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }

    /**
     * Performs the reflective call.
     */
    public abstract Object doInvoke() throws Throwable;
}
