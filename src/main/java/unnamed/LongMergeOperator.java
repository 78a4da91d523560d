/*
 * Merge function that passes both Long values to a hook and returns the second, so later values
 * replace earlier ones.
 */
package unnamed;

import java.util.function.BinaryOperator;

public final class LongMergeOperator implements BinaryOperator {
    public static final LongMergeOperator INSTANCE = new LongMergeOperator();

    @Override
    public final Object apply(Object first, Object second) {
        // Arguments that are not Long fail here with ClassCastException.
        Long firstValue = (Long)first;
        Long secondValue = (Long)second;
        AdCore.Hooks.onMerge(firstValue, secondValue);
        return secondValue;
    }
}
