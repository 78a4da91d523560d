/*
 * Static null-tolerant helpers: equal is true for the same reference, including both null, and
 * otherwise defers to o.equals; hash delegates to Arrays.hashCode.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Arrays;

@GwtCompatible
public final class ObjectsUtil extends ObjectsUtilBase
{
    private ObjectsUtil() {
    }
    
    public static boolean equal(final Object o, final Object obj) {
        return o == obj || (o != null && o.equals(obj));
    }
    
    public static int hash(final Object... array) {
        return Arrays.hashCode(array);
    }
}
