package unnamed;

import java.lang.reflect.Method;

/**
 * Calls a named method of an object that has no other way in (a network's ad whose extra info
 * sits behind a method of its own): the method takes no arguments and its result is handed back.
 */
public final class CallDispatcher {
    private CallDispatcher() {
    }

    public static Object dispatch(String methodName, Object target) throws Throwable {
        Method method = target.getClass().getMethod(methodName);
        return method.invoke(target);
    }
}
