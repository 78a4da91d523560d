/*
 * Stateless BinaryOperator, shared as INSTANCE, that passes both MergeableItem arguments to
 * MergeHelper.merge and returns the left argument itself.
 */
package unnamed;

import java.util.function.BinaryOperator;

public final class MergeOperator implements BinaryOperator {

  public static final MergeOperator INSTANCE = new MergeOperator();

  @Override
  public final Object apply(Object left, Object right) {
    MergeableItem l = (MergeableItem) left;
    MergeHelper.merge(l, (MergeableItem) right);
    return l;
  }
}
