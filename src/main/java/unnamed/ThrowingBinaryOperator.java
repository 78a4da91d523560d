/*
 * A raw BinaryOperator that, for any pair, hands both values to MergeHelper.throwMergeConflict
 * instead of combining them; INSTANCE is a shared object.
 */
package unnamed;

import java.util.function.BinaryOperator;

public final class ThrowingBinaryOperator implements BinaryOperator {

    public static final ThrowingBinaryOperator INSTANCE = new ThrowingBinaryOperator();

    @Override
    public final Object apply(Object left, Object right) {
        MergeHelper.throwMergeConflict(left, right);
        // The helper is not expected to return; this only ends the method.
        throw null;
    }
}
