/*
 * Ref map transformer that passes the map to RefMapTransformer.passThrough and returns the same
 * instance it received.
 */
package unnamed;

import java.util.Map;

public final class PassThroughMapper implements RefMapTransformer {
    /** The standard instance to use. */
    public static final PassThroughMapper INSTANCE3 = new PassThroughMapper();

    @Override
    public final Map transform(Map original) {
        RefMapTransformer.passThrough(original);
        return original;
    }
}
