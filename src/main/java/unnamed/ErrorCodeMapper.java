/*
 * Maps exception classes to integer resource IDs and resolves a throwable to one of them. It tries
 * the throwable's exact class first, then the most specific registered supertype, and repeats this
 * down the cause chain until a match is found.
 */
package unnamed;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class ErrorCodeMapper {
    private final Map<Class<? extends Throwable>, Integer> messageMap = new HashMap<>();

    public ErrorCodeMapper register(Class<? extends Throwable> exceptionClass, int resId) {
        // Registering the same class again replaces its earlier ID, and returning this allows
        // chained calls.
        messageMap.put(exceptionClass, resId);
        return this;
    }

    public Integer findExact(Throwable t) {
        Class<?> clazz = t.getClass();
        Integer resId = messageMap.get(clazz);
        if (resId == null) {
            Class<? extends Throwable> bestMatch = null;
            for (Map.Entry<Class<? extends Throwable>, Integer> entry : messageMap.entrySet()) {
                // Among all registered supertypes, the one that is a subtype of the current best
                // is kept. For example, with IOException and Exception registered, a
                // FileNotFoundException resolves to the IOException entry in either iteration
                // order.
                if (entry.getKey().isAssignableFrom(clazz)) {
                    if (bestMatch == null || bestMatch.isAssignableFrom(entry.getKey())) {
                        bestMatch = entry.getKey();
                        resId = entry.getValue();
                    }
                }
            }
        }
        // This is null when neither the class nor any of its supertypes is registered.
        return resId;
    }

    public Integer findMessageRes(Throwable t) {
        Throwable cause = t;
        // At most 20 throwables are checked. The loop also ends when the chain returns to t or
        // runs out, so a cyclic chain cannot loop forever.
        int depth = 20;

        do {
            Integer res = findExact(cause);
            if (res != null) {
                return res;
            }
            cause = cause.getCause();
        } while (--depth > 0 && cause != t && cause != null);

        Log.d("EventBus", "No specific message resource ID found for " + t);
        return null;
    }
}
